// Stand-in for the video player SDK's Caption (not served here): one captions track, built from
// what its builder is given.
package com.jwplayer.pub.api.media.captions;

public class Caption {
    private final String file;
    private final String label;

    private Caption(Builder builder) {
        file = builder.file;
        label = builder.label;
    }

    public static class Builder {
        private String file;
        private String label;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
