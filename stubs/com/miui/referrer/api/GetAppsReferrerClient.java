package com.miui.referrer.api;

import android.content.Context;

/**
 * Stand-in for the Xiaomi app store's install-referrer API, which no registry here serves: the
 * served AppsFlyer SDK links to it while it starts. There is no Xiaomi store on this machine, so a
 * connection is never set up: the listener hears FEATURE_NOT_SUPPORTED.
 */
public class GetAppsReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to the Xiaomi app store");
    }

    public void endConnection() {
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
