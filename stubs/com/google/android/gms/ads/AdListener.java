// Stand-in for the Google Mobile Ads AdListener (no served version holds the whole ads API the
// code uses, so all of it is stood in; ad serving isn't rebuilt): the callbacks of an ad's load,
// each empty until a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
