// Stand-in for the consent library's GDPRPurposeGrants (not served here): whether one vendor is
// granted under a GDPR consent.
package com.sourcepoint.cmplibrary.model.exposed;

public class GDPRPurposeGrants {
    private final boolean granted;

    public GDPRPurposeGrants(boolean granted) {
        this.granted = granted;
    }

    public boolean getGranted() {
        return granted;
    }
}
