package com.lanvodex.ibdapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.lanvodex.business.daily";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000190;
  public static final String VERSION_NAME = "7.22";

  public static final String GALMEDEX_CLIENT_ID = "YOUR_GALMEDEX_CLIENT_ID";
  public static final String COMSCORE_DKEY = "YOUR_COMSCORE_DKEY";
  public static final String AMAZON_APP_KEY = "YOUR_AMAZON_APP_KEY";

  public static final String PROXIMIC_BASE_URL = "https://segment-data.zqtk.net/";
  public static final String AMAZON_SLOT_UUID = "YOUR_AMAZON_SLOT_UUID";

  public static final String WELREDOR_ORGANIZATION_ID = "YOUR_WELREDOR_ORGANIZATION_ID";
  public static final String WELREDOR_WORKSPACE_ID = "YOUR_WELREDOR_WORKSPACE_ID";
  public static final String WELREDOR_WORKSPACE_API_KEY = "YOUR_WELREDOR_WORKSPACE_API_KEY";
}
