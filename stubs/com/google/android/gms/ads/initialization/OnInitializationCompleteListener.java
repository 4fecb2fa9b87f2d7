// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (the whole ads API is stood
// in): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
