// Stand-in for Amazon's ad SDK DTBAdCallback (not served here): a display bid request's answer.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
