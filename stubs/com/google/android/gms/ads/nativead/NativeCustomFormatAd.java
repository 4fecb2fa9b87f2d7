// Stand-in for the Google Mobile Ads NativeCustomFormatAd (the whole ads API is stood in, since no
// served version holds both its legacy and newer classes): a loaded custom-format ad's assets, and
// the listeners an AdLoader takes for it. Ad requests fail with no fill here, so none is ever
// delivered.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
