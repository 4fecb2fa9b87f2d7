// Stand-in for the support-desk SDK v1's provider store (not served here; the support service
// isn't rebuilt): its request provider answers every ticket on the main thread as an unreachable
// service would, with an error.
package com.zendesk.sdk.network.impl;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.service.ErrorResponse;

public final class ProviderStore {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestProvider requestProvider = (request, callback) -> mainHandler.post(() ->
            callback.onError(new ErrorResponse("Network error: the support service can't be reached")));

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
