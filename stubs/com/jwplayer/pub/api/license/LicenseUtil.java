// Stand-in for the video player SDK's LicenseUtil (not served here): keeps the licence key the
// app sets. The stand-in player has no licensed features to unlock with it.
package com.jwplayer.pub.api.license;

import android.content.Context;

public class LicenseUtil {
    private static volatile String licenseKey;

    public void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }
}
