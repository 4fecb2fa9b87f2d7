// Stand-in for Adobe's newer core MobilePrivacyStatus (not served here).
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN
}
