// Stand-in for Amazon's ad SDK AdRegistration (not served here; ad serving isn't rebuilt): the
// SDK's registration with the app key and its settings, which it keeps.
package com.amazon.device.ads;

import android.content.Context;
import android.text.TextUtils;

public final class AdRegistration {
    private static AdRegistration instance;
    private static String[] mraidSupportedVersions;
    private static MRAIDPolicy mraidPolicy;
    private static boolean testing;
    private static boolean logging;
    private static boolean geoLocation;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /** Registers the app key; an empty key is refused with IllegalArgumentException. */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (TextUtils.isEmpty(appKey)) throw new IllegalArgumentException("App key must be non-empty.");
        if (instance == null || !instance.appKey.equals(appKey)) instance = new AdRegistration(appKey);
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions.clone();
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocation = enabled;
    }
}
