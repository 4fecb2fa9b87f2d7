// Stand-in for the Google Mobile Ads AdManagerAdRequest (the whole ads API is stood in, since no
// served version holds both its legacy and newer classes): the targeting of an Ad Manager request,
// built from what its builder is given.
package com.google.android.gms.ads.admanager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final String contentUrl;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.customTargeting);
        contentUrl = builder.contentUrl;
        publisherProvidedId = builder.publisherProvidedId;
    }

    public static class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private String contentUrl;
        private String publisherProvidedId;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        /** A list value is sent as its items joined by commas. */
        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, TextUtils.join(",", values));
            return this;
        }

        /** Throws IllegalArgumentException for an empty URL. */
        public Builder setContentUrl(String contentUrl) {
            if (TextUtils.isEmpty(contentUrl)) throw new IllegalArgumentException("Content URL must be non-empty.");
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
