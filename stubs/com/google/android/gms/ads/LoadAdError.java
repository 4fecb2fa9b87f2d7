// Stand-in for the Google Mobile Ads LoadAdError (the whole ads API is stood in, since no served
// version holds both its legacy and newer classes; ad serving isn't rebuilt): why an ad request
// failed.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
