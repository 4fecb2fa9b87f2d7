// Stand-in for Amazon's ad SDK DTBAdResponse (not served here): a won bid's targeting keys and
// values. Requests fail with no fill here, so none is ever delivered.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final Map<String, List<String>> customTargeting;

    public DTBAdResponse(Map<String, List<String>> customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Map<String, List<String>> getCustomTargeting() {
        return customTargeting;
    }
}
