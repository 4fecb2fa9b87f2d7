package com.lanvodex.ibdapp;

import android.content.Context;
import android.content.Intent;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.MobilePrivacyStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics calls, over the Adobe Mobile library. Page views and actions go through
 * ADBMobileLogic, which adds the report suite and the user's login details.
 */
public class ADBManager {

    private static Context appContext;

    public static void initAnalytics(Context context) {
        appContext = context.getApplicationContext();
        Config.setContext(appContext);
        Config.submitAdvertisingIdentifierTask(ADBMobileLogic.getAdvertisingIdInfoTask(appContext));
    }

    /**
     * Follows the user's consent: hits are sent only while enabled.
     */
    public static void setEnabled(boolean enabled) {
        Config.setPrivacyStatus(enabled ? MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN
                : MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT);
    }

    public static void trackAction(String action, Map<String, Object> data) {
        ADBMobileLogic.trackAction(action, data);
    }

    public static void trackState(String state, Map<String, Object> data) {
        ADBMobileLogic.trackState(state, data);
    }

    /**
     * A tap on a paywall's subscribe button; page names the screen it was on.
     */
    public static void trackPaywallTap(String page) {
        Map<String, Object> data = new HashMap<>();
        data.put("paywallPage", page);
        trackAction("paywallTaps", data);
    }

    /**
     * A completed subscription, in the library's products and events variables.
     */
    public static void trackPurchase(String productId, String price, String orderId) {
        Map<String, Object> data = new HashMap<>();
        data.put("&&products", ";" + productId + ";1;" + price);
        data.put("&&events", "purchase");
        data.put("purchaseID", orderId);
        trackAction("purchase", data);
    }

    public static void collectLifecycleData() {
        Config.collectLifecycleData();
    }

    public static void pauseCollectingLifecycleData() {
        Config.pauseCollectingLifecycleData();
    }

    /**
     * The install referrer broadcast; needs initAnalytics first.
     */
    public static void processReferrer(Intent intent) {
        Analytics.processReferrer(appContext, intent);
    }
}
