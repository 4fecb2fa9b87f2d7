// Stand-in for the Google Mobile Ads OnAdManagerAdViewLoadedListener (the whole ads API is stood
// in): told of a banner that an AdLoader loaded; requests fail with no fill here, so it never is.
package com.google.android.gms.ads.admanager;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adView);
}
