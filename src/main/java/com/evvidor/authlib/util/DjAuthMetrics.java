/*
 * Wraps Firebase Analytics event logging and keeps a per-install device id. init creates the
 * single instance and loads or generates the UUID in its own preferences file. getInstance returns
 * that instance, or a logger with no analytics if init has not run yet, and logEvent silently
 * drops events when no analytics object is present. The string constants name events and bundle
 * keys for callers.
 */
package com.evvidor.authlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

import timber.log.Timber;

public class DjAuthMetrics {
    private final String TAG = getClass().getName();

    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_ID_HEADER = "X-DEVICE-ID";
    public static final String ERROR = "error";
    public static final String ERROR_CODE = "error_code";

    // ************ Event logging constants ********************************//
    public static final String SIGN_IN = "userSignedIn";
    public static final String SIGN_OUT = "userSignedOut";

    public static final String REFRESH_VALID = "hasValidToken";
    public static final String REFRESH_DEFER = "tokenRefreshDefer";
    public static final String REFRESH_START = "tokenRefreshStart";
    public static final String REFRESH_SUCCESS = "tokenRefreshSuccess";
    public static final String REFRESH_ERROR = "tokenRefreshError";

    public static final String REVOKE_REFRESH_TOKEN_ERROR = "revokeRefreshTokenError";
    public static final String REVOKE_REFRESH_TOKEN_DEFER = "revokeRefreshTokenDefer";
    public static final String CLEAR_CREDENTIALS = "clearCredentials";
    public static final String REVOKE_REFRESH_TOKEN = "revokeRefreshToken";

    public static final String BACKGROUND_DIRECT_REGISTER = "backgroundDirectRegister";
    public static final String BACKGROUND_FETCH_DEFER = "backgroundFetchDefer";
    public static final String BACKGROUND_FETCH_START = "backgroundFetchStart";
    public static final String BACKGROUND_FETCH_SUCCESS = "backgroundFetchSuccess";
    public static final String BACKGROUND_FETCH_ERROR = "backgroundFetchError";

    public static final String WEB_LOGIN = "webLogin";
    public static final String WEB_LOGIN_ERROR = "webLoginError";
    public static final String WEB_LOGOUT = "webLogout";
    public static final String WEB_LOGOUT_ERROR = "webLogoutError";

    public static final String METRICS_PREFS_FILE = "com.evvidor.authlib.metrics";
    /**
     * Static and empty until init runs with a non-null context; getDeviceId returns it from any
     * instance.
     */
    private static String deviceId = "";

    private FirebaseAnalytics firebaseAnalytics;
    private static DjAuthMetrics instance = null;

    private DjAuthMetrics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Only the first call that finds no instance has any effect. If getInstance ran earlier, its
     * no-analytics instance is already set, so this call neither attaches analytics nor sets the
     * device id; init must therefore run before the first getInstance.
     */
    public static void init(FirebaseAnalytics firebaseAnalytics, Context context) {
        synchronized (DjAuthMetrics.class) {
            if(instance == null) {
                instance = new DjAuthMetrics(firebaseAnalytics);
                setDeviceId(context);
            }
        }
    }

    public static DjAuthMetrics getInstance() {
        if(instance == null) {
            instance = new DjAuthMetrics(null);
            Timber.w("Firebase Metrics has not been initialized");
        }
        return instance;
    }

    public void logEvent(String event, Bundle metrics) {
        // Reads the shared instance rather than this, so the outcome depends on whichever instance
        // init or getInstance stored.
        if (instance.firebaseAnalytics == null) return;
        instance.firebaseAnalytics.logEvent(event, metrics);
    }

    private static void setDeviceId(Context context) {
        if(context == null) {
            Timber.d("DjAuthMetrics initialized with null context. Unable to set UUID.");
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(METRICS_PREFS_FILE,Context.MODE_PRIVATE);
        // Reuses the stored id so the same value survives restarts; a missing or empty stored
        // value falls through to generation below.
        if (sharedPreferences.contains(DEVICE_ID)) {
            deviceId = sharedPreferences.getString(DEVICE_ID,"");
        }
        if(deviceId == null || deviceId.isEmpty()) {
            Timber.d("device_id was null or empty, called from: %s", context.getApplicationInfo().className);
            // A random UUID persisted with apply, so it is created once per install unless the
            // preferences file is cleared.
            deviceId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(DEVICE_ID, deviceId).apply();
        }
    }

    public String getDeviceId() {
        return deviceId;
    }
}
