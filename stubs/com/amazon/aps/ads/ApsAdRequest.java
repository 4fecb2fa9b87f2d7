// Stand-in for Amazon's ad SDK ApsAdRequest (not served here; ad serving isn't rebuilt): a bid
// request for one slot in the format's size; it fails with no fill, as offline, on the main
// thread.
package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;

public class ApsAdRequest extends DTBAdRequest {
    public ApsAdRequest(String slotUUID, ApsAdFormat adFormat, ApsAdNetworkInfo networkInfo) {
        super(networkInfo);
        setSizes(new DTBAdSize(adFormat.width, adFormat.height, slotUUID));
    }

    public void loadAd(ApsAdRequestListener listener) {
        post(() -> listener.onFailure(new ApsAdError(AdError.ErrorCode.NO_FILL, "No bid: ad server not reachable")));
    }
}
