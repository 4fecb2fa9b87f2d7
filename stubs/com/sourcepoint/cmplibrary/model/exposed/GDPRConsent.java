// Stand-in for the consent library's GDPR consent body (not served here): the TCF data and the
// vendor grants that SPGDPRConsent.getConsent() gives.
package com.sourcepoint.cmplibrary.model.exposed;

import java.util.Map;

public class GDPRConsent {
    private final Map<String, Object> tcData;
    private final Map<String, GDPRPurposeGrants> grants;

    public GDPRConsent(Map<String, Object> tcData, Map<String, GDPRPurposeGrants> grants) {
        this.tcData = tcData;
        this.grants = grants;
    }

    public Map<String, Object> getTcData() {
        return tcData;
    }

    public Map<String, GDPRPurposeGrants> getGrants() {
        return grants;
    }
}
