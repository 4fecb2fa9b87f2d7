// Stand-in for the old social sign-in SDK's GSAPI (not served here; sign-in is a service that
// isn't rebuilt): every call answers on the main thread as an unreachable service would, with a
// network error code and message and the caller's context.
package com.gigya.socialize.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

public final class GSAPI {
    /** The service's code for a request that could not reach it. */
    static final int NETWORK_ERROR = 500026;
    private static final GSAPI INSTANCE = new GSAPI();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GSAPI() {}

    public static GSAPI getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, GSObject params, GSResponseListener listener, Object context) {
        sendRequest("socialize.login", params, listener, context);
    }

    public void sendRequest(String method, GSObject params, GSResponseListener listener, Object context) {
        GSResponse response = new GSResponse(NETWORK_ERROR, "Network error: the sign-in service can't be reached",
                new GSObject());
        mainHandler.post(() -> listener.onGSResponse(method, response, context));
    }
}
