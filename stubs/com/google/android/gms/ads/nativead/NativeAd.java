// Stand-in for the newer Google Mobile Ads NativeAd (not in the served play-services-ads-lite
// 19.0.1): only its Image type, an image asset of a native ad.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
