// Stand-in for the video player SDK's PlaylistItem (not served here): one video with its poster,
// captions and ad schedule, built from what its builder is given.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.List;

/**
 * The stub keeps what its builder is given but has no getters, unlike the SDK's PlaylistItem,
 * whose getFile and getImage read them back.
 */
public class PlaylistItem {
    private final String file;
    private final String image;
    private final List<Caption> tracks;
    private final List<AdBreak> adSchedule;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        image = builder.image;
        tracks = builder.tracks;
        adSchedule = builder.adSchedule;
    }

    public static class Builder {
        private String file;
        private String image;
        private List<Caption> tracks;
        private List<AdBreak> adSchedule;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        public Builder adSchedule(List<AdBreak> adSchedule) {
            this.adSchedule = adSchedule;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
