/*
 * Talks to the backend for subscriptions through one enum instance that holds a single Retrofit
 * client. Entitlement lookups store their result in UserProfile before calling back. Purchases
 * send a store receipt for verification and retry through GlobalHandler until the backend accepts
 * it or the retry limit is reached, then write a support record to Crashlytics. Restoring reads
 * active store purchases from BillingManager and verifies each subscription through the same
 * purchase path.
 */
package com.lanvodex.ibdapp.shopping;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.model.LoginResponseBean;
import com.lanvodex.ibdapp.model.PurchaseResponseBean;
import com.lanvodex.ibdapp.utils.GlobalHandler;
import com.lanvodex.ibdapp.utils.GsonUtil;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public enum ShoppingService {

    INSTANCE;

    private static final String TAG = ShoppingService.class.getSimpleName();

    /**
     * Shown when no restorable subscription exists, or when verification fails with an empty
     * message.
     */
    private static final String SUBSCRIPTION_NOT_FOUND = "Sorry, we are unable to locate your subscription. If you started your " +
            "subscription on subscriptions.example, please contact our Customer Success team at " +
            "1-800-555-0199. Mon-Fri: 5:30am- 5:00pm, Sat: 5:30am - 9:30am PT";

    /**
     * One counter on the singleton, shared by every purchase call in flight. It is reset to 0 on
     * success and when the limit is reported, so the parallel verifications that restorePurchase
     * can start all count against the same total.
     */
    private int retryCount = 0;

    /**
     * Retrofit implementation, created once when the enum constant is first used.
     */
    IShoppingService mService;

    public boolean isRestoring = false;

    ShoppingService() {
        mService = RetrofitUtil.getInstance()
                .create(IShoppingService.class);
    }

    public void getEntitlements(Listener<List<LoginResponseBean.EntitlementBean>> listener) {

        mService.getEntitlements().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A null body, an unreadable stream or JSON that parses to null all land in the
                // catch. The catch clears the stored entitlements and passes null to the listener.
                try {
                    String data = response.body().string();
                    List<LoginResponseBean.EntitlementBean> entitlements = Arrays.asList(GsonUtil.instance().fromJson(data, LoginResponseBean.EntitlementBean[].class));
                    // Entitlements are stored before the listener runs, so callers can read
                    // UserProfile inside the callback.
                    UserProfile.INSTANCE.updateEntitlements(entitlements);
                    if (listener != null) {
                        listener.onResponse(entitlements);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "" + e.getMessage());
                    UserProfile.INSTANCE.updateEntitlements(null);
                    if (listener != null) {
                        listener.onResponse(null);
                    }
                }

            }

            // A network failure reports null but leaves the previously stored entitlements in
            // place.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onResponse(null);
                }
            }
        });
    }

    /**
     * Verifies a store receipt with the backend. listener gets the accepted bean, and
     * errorListener gets a message once retries run out. For example, failures at retryCount 0 to
     * 4 each raise it and retry after 1000 ms, and the failure at 5 reports, so a receipt is sent
     * at most six times.
     */
    public void purchase(String receipt, Listener<PurchaseResponseBean> listener, Listener<String> errorListener) {
        Log.d(TAG, "sending receipt to backend.");

        mService.purchase(receipt).enqueue(new Callback<PurchaseResponseBean>() {
            @Override
            public void onResponse(Call<PurchaseResponseBean> call, Response<PurchaseResponseBean> response) {
                PurchaseResponseBean bean = response.body();
                // A null body, as with an HTTP error, or a bean that is not a success counts as a
                // failure and takes the retry path.
                if (bean != null && bean.isSuccess()) {
                    retryCount = 0;
                    listener.onResponse(bean);
                } else {

                    if (retryCount >= 5) {
                        retryCount = 0;
                        // The backend's error code, when present, goes to the caller and to the
                        // support log. Otherwise the generic unknown_error string is shown and the
                        // failure is logged as ERROR.
                        if (bean != null && bean.ErrorMessage != null) {
                            errorListener.onResponse(bean.ErrorMessage);
                            createSupportLog(bean.ErrorMessage, receipt);
                        } else {
                            errorListener.onResponse(MyApplication.getInstance().getString(R.string.unknown_error));
                            createSupportLog("ERROR", receipt);
                        }
                    } else {
                        retryCount++;
                        // Each retry waits 1000 ms and resends the same receipt with the same
                        // listeners.
                        GlobalHandler.instance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                purchase(receipt, listener, errorListener);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchaseResponseBean> call, Throwable t) {
                // Transport failures follow the same limit but report only the generic message and
                // write no support log.
                if (retryCount >= 5) {
                    retryCount = 0;
                    errorListener.onResponse(MyApplication.getInstance().getString(R.string.unknown_error));
                } else {
                    retryCount++;
                    GlobalHandler.instance().postDelayed(() -> purchase(receipt, listener, errorListener), 1000);

                }
            }
        });

    }

    /**
     * Each active monthly or yearly subscription sends its receipt for verification; any other
     * active purchase reports the not-found message. Every purchase reports on its own, so the
     * listeners may fire several times; no active purchase (null) reports the not-found message.
     */
    public void restorePurchase( Listener<Integer> listener, Listener<String> errorListener) {

        BillingManager.INSTANCE.getActivePurchase((List<Purchase> purchases) -> {

            // A null purchase list reports not-found once and stops.
            if (purchases == null) {
                errorListener.onResponse(SUBSCRIPTION_NOT_FOUND);
                return;
            }
            for (Purchase purchase : purchases) {
                // A purchase qualifies if either subscription id appears in its product list.
                if (purchase.getProducts().contains("com.lanvodex.android.ibddigital.monthly")
                        || purchase.getProducts().contains("com.lanvodex.android.ibddigital.yearly")) {

                    // verify purchases
                    ShoppingService.INSTANCE.purchase(purchase.getOriginalJson(),
                            new Listener<PurchaseResponseBean>() {
                                @Override
                                public void onResponse(PurchaseResponseBean bean) {
                                    // Success reports 0; the response bean is not passed on.
                                    listener.onResponse(0);
                                }
                            }, new Listener<String>() {
                                @Override
                                public void onResponse(String data) {
                                    // An empty error message is replaced by the not-found text, so
                                    // the user never sees a blank message.
                                    if (TextUtils.isEmpty(data)) {
                                        data = SUBSCRIPTION_NOT_FOUND;
                                    }
                                    errorListener.onResponse(data);
                                }
                            }
                    );
                } else {
                    errorListener.onResponse(SUBSCRIPTION_NOT_FOUND);
                }
            }

        });
    }

    /**
     * Maps a backend error code to a readable description, then records a non-fatal Crashlytics
     * exception tagged with the user's name, email, description and receipt. A code not listed
     * leaves the description empty, so only the receipt and user keys identify the case.
     */
    private void createSupportLog(String errorCode, String receipt) {
        String description = "";

        switch (errorCode) {
            case "ERROR_MISSING_RECEIPT": {
                description = "ERROR_MISSING_RECEIPT - Unable to load the receipt from the Request";
                break;
            }
            case "ERROR_MISSING_SESSION": {
                description = "ERROR_MISSING_SESSION - Unable to read the sesison data from the database";
                break;
            }
            case "ERROR_INVALID_USERID": {
                description = "ERROR_INVALID_USERID - Unable to read the user referenced by LoginHelper";
                break;
            }
            case "ERROR_MISSING_USERID": {
                description = "ERROR_MISSING_USERID - Unable to get the user id from LoginHelper. User not authenticated";
                break;
            }
            case "ERROR_APPLE_SERVER_UNAVAILBLE": {
                description = "ERROR_APPLE_SERVER_UNAVAILBLE - Connection issue when validating the receipt";
                break;
            }
            case "ERROR_VERIFY": {
                description = "ERROR_VERIFY - Error thrown from Apple receipt validation function";
                break;
            }
            case "ERROR_RESTORE": {
                description = "ERROR_RESTORE - Latest receipt is restore";
                break;
            }
            case "ERROR_EXPIRED": {
                description = "ERROR_EXPIRED - Latest receipt is expired";
                break;
            }
            case "ERROR_PROD_MISSING": {
                description = "ERROR_PROD_MISSING - Receipt references a product not defined in our database";
                break;
            }
            case "ERROR_DUP_TRANS_ID": {
                description = "ERROR_DUP_TRANS_ID - Transaction id of latest receipt exists in the database";
                break;
            }
            case "ERROR": {
                description = "ERROR - Generic error. check the error logs for more specifics";
                break;
            }
        }
        UserProfile.UserData data = UserProfile.INSTANCE.getUserData();

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("FirstName", data.firstName);
        crashlytics.setCustomKey("LastName", data.lastName);
        crashlytics.setCustomKey("Email", data.email);
        crashlytics.setCustomKey("Description", description);
        crashlytics.setCustomKey("Receipt", receipt);
        // Every report carries the same fixed message; the custom keys set just before it tell the
        // reports apart.
        crashlytics.recordException(new Exception("Subscription Error"));
    }
}
