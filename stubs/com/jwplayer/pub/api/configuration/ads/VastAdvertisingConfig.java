// Stand-in for the video player SDK's VastAdvertisingConfig (not served here): a VAST ad
// schedule, built from what its builder is given.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

public class VastAdvertisingConfig extends AdvertisingConfig {
    private final List<AdBreak> schedule;

    private VastAdvertisingConfig(List<AdBreak> schedule) {
        this.schedule = schedule;
    }

    public static class Builder {
        private List<AdBreak> schedule;

        public Builder schedule(List<AdBreak> schedule) {
            this.schedule = schedule;
            return this;
        }

        public VastAdvertisingConfig build() {
            return new VastAdvertisingConfig(schedule);
        }
    }
}
