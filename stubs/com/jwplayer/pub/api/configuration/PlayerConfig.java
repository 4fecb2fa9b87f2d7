// Stand-in for the video player SDK's PlayerConfig (not served here): the playlist, the ad
// configuration and whether to start at once, built from what its builder is given.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    /**
     * The stub stores this but never reads it back, while the SDK's PlayerConfig returns it from
     * getAdvertisingConfig.
     */
    private final AdvertisingConfig advertisingConfig;
    private final boolean autostart;

    private PlayerConfig(Builder builder) {
        playlist = builder.playlist;
        advertisingConfig = builder.advertisingConfig;
        autostart = builder.autostart;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public static class Builder {
        private List<PlaylistItem> playlist;
        private AdvertisingConfig advertisingConfig;
        private boolean autostart;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
