// Stand-in for Amazon's ad SDK ApsAdNetworkInfo (not served here): names the ad network.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;

public class ApsAdNetworkInfo extends DTBAdNetworkInfo {
    private final ApsAdNetwork adNetwork;

    public ApsAdNetworkInfo(ApsAdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }
}
