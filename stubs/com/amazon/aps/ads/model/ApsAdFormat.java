// Stand-in for Amazon's ad SDK ApsAdFormat (not served here): an ad format with its slot size.
package com.amazon.aps.ads.model;

public enum ApsAdFormat {
    INSTREAM_VIDEO(320, 480);

    public final int width;
    public final int height;

    ApsAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
