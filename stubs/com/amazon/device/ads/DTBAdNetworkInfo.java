// Stand-in for Amazon's ad SDK DTBAdNetworkInfo (not served here): the ad network the bids are
// for; ApsAdNetworkInfo names it.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
}
