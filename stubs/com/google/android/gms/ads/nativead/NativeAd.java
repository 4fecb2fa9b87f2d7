// Stand-in for the Google Mobile Ads NativeAd (the whole ads API is stood in, since no served
// version holds both its legacy and newer classes): only its Image type, an image asset of a
// native ad.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
