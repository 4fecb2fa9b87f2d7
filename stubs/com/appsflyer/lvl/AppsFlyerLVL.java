package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's license-verification add-on, which no registry here serves. The served
 * AppsFlyer SDK links to it while it starts. It asks no licence server: every check fails.
 */
public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server here"));
    }
}
