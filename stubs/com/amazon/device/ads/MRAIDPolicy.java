// Stand-in for Amazon's ad SDK MRAIDPolicy (not served here).
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
