// Stand-in for the newer Google Mobile Ads NativeCustomFormatAd (not in the served
// play-services-ads-lite 19.0.1): a loaded custom-format ad's assets. Ad requests fail with no
// fill here, so none is ever delivered.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();
}
