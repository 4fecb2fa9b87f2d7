// Stand-in for Amazon's ad SDK ApsAdNetwork (not served here).
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    GOOGLE_AD_MANAGER
}
