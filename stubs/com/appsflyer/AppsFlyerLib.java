package com.appsflyer;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's attribution SDK (an outside service, not rebuilt here). The served SDK
 * loads part of its own code as Dalvik bytecode at run time, which no JVM host can load: its pool
 * thread then dies in a static initializer. This takes the app's calls and sends nothing.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The app passes no conversion listener. */
    public AppsFlyerLib init(String devKey, Object conversionDataListener, Context context) {
        return this;
    }

    public void setCustomerUserId(String customerUserId) {
    }

    public void start(Context context) {
    }

    public void stop(boolean shouldStop, Context context) {
    }

    /** No attribution server is reached: the event is dropped. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
