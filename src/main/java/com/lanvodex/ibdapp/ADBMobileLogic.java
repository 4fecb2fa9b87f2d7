/*
 * Sends analytics events through the Adobe Mobile SDK, tagging every action and page state with a
 * fixed report suite. Page states also carry the login status taken from LoginUtils, and each page
 * state tracked while logged in reports the user's ID to the Visitor service. It also supplies a
 * reusable task that reads the Google Play advertising ID.
 */
package com.lanvodex.ibdapp;

import android.content.Context;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Visitor;
import com.adobe.mobile.VisitorID;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lanvodex.ibdapp.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class ADBMobileLogic {

    /**
     * Built by the first getAdvertisingIdInfoTask call and shared afterwards, so it keeps the
     * context passed on that first call.
     */
    private static Callable<String> advertisingIdInfoTask;

    public static Callable<String> getAdvertisingIdInfoTask(final Context applicationContext) {
        // Later calls return the cached task, so a different context passed afterwards is ignored.
        if(advertisingIdInfoTask == null) {
            advertisingIdInfoTask = new Callable<String>() {
                @Override
                public String call() throws Exception {
                    String adId = null;
                    try {
                        // The lookup runs only when call() is invoked, not when the task is built;
                        // any failure is logged and the task returns null instead of throwing.
                        AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
                        if (adIdInfo != null) {
                            adId = adIdInfo.getId();
                        }
                    } catch (Exception e) {
                        Log.e("Error", e.getLocalizedMessage());
                    }
                    return adId;
                }
            };
        }
        return advertisingIdInfoTask;
    }

    public static void trackAction(String action, Map<String, Object> data) {
        // When data is non-null, the caller's own map receives the extra key, so it is changed in
        // place.
        Map<String, Object> copy = data == null ? new HashMap<String, Object>() : data;
        copy.put("reportSuite", "ibdapp");
        Analytics.trackAction(action, copy);
    }

    public static void trackState(String pageName, Map<String, Object> data) {
        Map<String, Object> copy = data == null ? new HashMap<String, Object>() : data;
        copy.put("reportSuite", "ibdapp");
        // Logged-in pages carry the user ID and customer status; anonymous pages get the fixed
        // status "Visitor" and no user ID.
        if (LoginUtils.isLogin()) {
            copy.put("authenticated", "yes");
            copy.put("userID", LoginUtils.getUID());
            copy.put("customerStatus", LoginUtils.getCustomerStatus());
            syncIdentifiers();
        } else {
            copy.put("authenticated", "no");
            copy.put("customerStatus", "Visitor");
        }
        Analytics.trackState(pageName, copy);
    }

    private static void syncIdentifiers() {
        Map<String, String> identifiers = new HashMap<>();
        identifiers.put("user_id", LoginUtils.getUID());
        // Marks the ID as authenticated, tying the visitor record to the logged-in user.
        Visitor.syncIdentifiers(identifiers,
                                VisitorID.VisitorIDAuthenticationState
                                .VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED);
    }
}
