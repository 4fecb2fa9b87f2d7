// Stand-in for Amazon's ad SDK DTBAdRequest (not served here; ad serving isn't rebuilt): a bid
// request for its sizes; it fails with no fill, as offline, on the main thread.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> adSizes = new ArrayList<>();

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... sizes) {
        adSizes.clear();
        adSizes.addAll(Arrays.asList(sizes));
    }

    public List<DTBAdSize> getAdSizes() {
        return adSizes;
    }

    public void loadAd(DTBAdCallback callback) {
        mainHandler.post(() -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid: ad server not reachable")));
    }

    protected void post(Runnable answer) {
        mainHandler.post(answer);
    }
}
