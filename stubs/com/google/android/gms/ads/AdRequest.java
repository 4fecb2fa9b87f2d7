// Stand-in for the Google Mobile Ads AdRequest (the whole ads API is stood in; ad serving isn't
// rebuilt): only its error code for a request that no ad fills.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
}
