/*
 * Holds the class name string used as BindsModule's lazy map key, plus a field typed to that
 * class.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

public final class MarketingBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MarketingBannerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.banner.presentation.MarketingBannerViewModel";
}
