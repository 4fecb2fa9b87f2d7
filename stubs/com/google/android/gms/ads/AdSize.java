// Stand-in for the Google Mobile Ads AdSize (the whole ads API is stood in; ad serving isn't
// rebuilt): an ad's width and height in dp; equal sizes are equal, so a set holds each once.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) return false;
        AdSize size = (AdSize) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
