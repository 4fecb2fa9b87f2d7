// Stand-in for the consent library's UsNatConsent (not served here): whether the US campaign
// applies, its GPP data and the vendors' consents.
package com.sourcepoint.cmplibrary.model.exposed;

import java.util.List;
import java.util.Map;

public class UsNatConsent {
    private final boolean applies;
    private final Map<String, Object> gppData;
    private final List<Consentable> vendors;

    public UsNatConsent(boolean applies, Map<String, Object> gppData, List<Consentable> vendors) {
        this.applies = applies;
        this.gppData = gppData;
        this.vendors = vendors;
    }

    public boolean getApplies() {
        return applies;
    }

    public Map<String, Object> getGppData() {
        return gppData;
    }

    public List<Consentable> getVendors() {
        return vendors;
    }
}
