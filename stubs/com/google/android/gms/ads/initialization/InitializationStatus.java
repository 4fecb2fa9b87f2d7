// Stand-in for the Google Mobile Ads InitializationStatus (the whole ads API is stood in; ad
// serving isn't rebuilt): what initialisation hands its listener; the callers read nothing of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
