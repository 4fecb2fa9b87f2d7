// Stand-in for the consent library's SpUsNatConsent (not served here): the US campaign's part of
// SPConsents.
package com.sourcepoint.cmplibrary.model.exposed;

public class SpUsNatConsent {
    private final UsNatConsent consent;

    public SpUsNatConsent(UsNatConsent consent) {
        this.consent = consent;
    }

    public UsNatConsent getConsent() {
        return consent;
    }
}
