// Stand-in for Amazon's ad SDK ApsAdError (not served here): why a bid request failed.
package com.amazon.aps.ads;

import com.amazon.device.ads.AdError;

public class ApsAdError extends AdError {
    public ApsAdError(ErrorCode code, String message) {
        super(code, message);
    }
}
