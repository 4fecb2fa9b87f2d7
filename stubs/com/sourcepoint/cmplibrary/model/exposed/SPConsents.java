// Stand-in for the consent library's SPConsents (not served here): the consents of each
// configured campaign (null for a campaign the config does not run).
package com.sourcepoint.cmplibrary.model.exposed;

public class SPConsents {
    private final SPGDPRConsent gdpr;
    private final SpUsNatConsent usNat;

    public SPConsents(SPGDPRConsent gdpr, SpUsNatConsent usNat) {
        this.gdpr = gdpr;
        this.usNat = usNat;
    }

    public SPGDPRConsent getGdpr() {
        return gdpr;
    }

    public SpUsNatConsent getUsNat() {
        return usNat;
    }
}
