// Stand-in for Adobe's newer core MobileCore (not served here; analytics is a service that isn't
// rebuilt): keeps the privacy status it is given. The served v4 library does the app's tracking.
package com.adobe.marketing.mobile;

public final class MobileCore {
    private static volatile MobilePrivacyStatus privacyStatus;

    private MobileCore() {}

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }
}
