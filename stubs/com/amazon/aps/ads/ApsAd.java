// Stand-in for Amazon's ad SDK ApsAd (not served here): a won video bid's request parameters.
// Requests fail with no fill here, so none is ever delivered.
package com.amazon.aps.ads;

import java.util.Map;

public class ApsAd {
    private final Map<String, String> videoAdsRequestCustomParams;

    public ApsAd(Map<String, String> videoAdsRequestCustomParams) {
        this.videoAdsRequestCustomParams = videoAdsRequestCustomParams;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoAdsRequestCustomParams;
    }
}
