package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi app store's install-referrer API, which no registry here serves: the
 * served AppsFlyer SDK links to it while it starts. Hears how the connection to the store went.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
