package com;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hosts and keys of the running flavor. They are read from one JSON file under the "flavors"
 * assets folder: the one whose name is stored as "currentFlavor" in default shared preferences
 * (SelectFlavorDialog writes it), else the production file. init must run before any class that
 * copies these fields into its own statics is loaded. The fields are filled once as this class
 * loads, from the running application, because the app's DI reads them while MyApplication's
 * super.onCreate() injects it, before MyApplication calls init.
 */
public class RuntimeBuildConfig {

    public static final String FLAVORS_FOLDER = "flavors";
    public static final String DEFAULT_FLAVOR_PATH = "prod.json";
    private static final String CURRENT_FLAVOR_KEY = "currentFlavor";

    public static String FLAVOR;
    public static String HOST;
    public static String SERVICE_HOST;
    public static String STOCK_QUOTE;
    public static String REL_NEWS_VIDEO;
    public static String CHART_DATA;
    public static String STOCK_SYNC;
    public static String LOGIN_COOKIE;
    public static String USER_PROFILE;
    public static String BASE_LOGIN_COOKIE;
    public static String BASE_PRIVACY_API;
    public static String FAQ_LIST;
    public static String CHECKUP;
    public static String GDPR;
    public static String QUERYLY_API;
    public static String MY_IBD_HOST;
    public static String BILLING_MOSAIC_PAYMENT_URL;
    public static String COM_AUTH0_CLIENT_ID;
    public static String COM_AUTH0_DOMAIN;
    public static String ONE_ID_TOKEN_ISSUER;
    public static String APPSFLYER_KEY;
    public static String QUALTRICS_BRAND_ID;
    public static String QUALTRICS_PROJECT_ID;
    public static String STREAMER_SOCKET_URL;
    public static String STREAMER_AUTH_URL;

    /**
     * Loads the current flavor file into the fields. A key missing from the file leaves its field
     * empty.
     */
    public static void init(Context context) {
        String json = loadJSONFromAsset(context, getCurrentFlavorpath(context));
        JSONObject flavor;
        try {
            flavor = new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable flavor file " + getCurrentFlavorpath(context), e);
        }
        FLAVOR = flavor.optString("FLAVOR");
        HOST = flavor.optString("HOST");
        SERVICE_HOST = flavor.optString("SERVICE_HOST");
        STOCK_QUOTE = flavor.optString("STOCK_QUOTE");
        REL_NEWS_VIDEO = flavor.optString("REL_NEWS_VIDEO");
        CHART_DATA = flavor.optString("CHART_DATA");
        STOCK_SYNC = flavor.optString("STOCK_SYNC");
        LOGIN_COOKIE = flavor.optString("LOGIN_COOKIE");
        USER_PROFILE = flavor.optString("USER_PROFILE");
        BASE_LOGIN_COOKIE = flavor.optString("BASE_LOGIN_COOKIE");
        BASE_PRIVACY_API = flavor.optString("BASE_PRIVACY_API");
        FAQ_LIST = flavor.optString("FAQ_LIST");
        CHECKUP = flavor.optString("CHECKUP");
        GDPR = flavor.optString("GDPR");
        QUERYLY_API = flavor.optString("QUERYLY_API");
        MY_IBD_HOST = flavor.optString("MY_IBD_HOST");
        BILLING_MOSAIC_PAYMENT_URL = flavor.optString("BILLING_MOSAIC_PAYMENT_URL");
        COM_AUTH0_CLIENT_ID = flavor.optString("COM_AUTH0_CLIENT_ID");
        COM_AUTH0_DOMAIN = flavor.optString("COM_AUTH0_DOMAIN");
        ONE_ID_TOKEN_ISSUER = flavor.optString("ONE_ID_TOKEN_ISSUER");
        APPSFLYER_KEY = flavor.optString("APPSFLYER_KEY");
        QUALTRICS_BRAND_ID = flavor.optString("QUALTRICS_BRAND_ID");
        QUALTRICS_PROJECT_ID = flavor.optString("QUALTRICS_PROJECT_ID");
        STREAMER_SOCKET_URL = flavor.optString("STREAMER_SOCKET_URL");
        STREAMER_AUTH_URL = flavor.optString("STREAMER_AUTH_URL");
    }

    /**
     * The bare file name of the chosen flavor, as SelectFlavorDialog stores it.
     */
    public static String getCurrentFlavorpath(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(CURRENT_FLAVOR_KEY, DEFAULT_FLAVOR_PATH);
    }

    /**
     * Reads flavors/{file} as UTF-8 text; null when the asset can't be read.
     */
    public static String loadJSONFromAsset(Context context, String file) {
        try (InputStream is = context.getAssets().open(FLAVORS_FOLDER + "/" + file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Address that answers {"lastUpdateDate": "yyyy-MM-dd"} for the privacy policy.
     */
    public static String PRIVACY_POLICY_UPDATE_DATE() {
        return BASE_PRIVACY_API + "im/api/app/privacy-policy-update-date";
    }

    static {
        Application app = currentApplication();
        if (app != null) {
            init(app);
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
