// Stand-in for the legacy Google Mobile Ads PublisherAdRequest (DFP; the whole ads API is stood
// in, since no served version holds both it and the newer API): the custom targeting of a
// request, built from what its builder is given.
package com.google.android.gms.ads.doubleclick;

import java.util.HashMap;
import java.util.Map;

public class PublisherAdRequest {
    private final Map<String, String> customTargeting;

    private PublisherAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.customTargeting);
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
