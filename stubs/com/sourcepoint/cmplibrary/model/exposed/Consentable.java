// Stand-in for the consent library's Consentable (not served here): one vendor or category of a
// US consent and whether the user consented to it.
package com.sourcepoint.cmplibrary.model.exposed;

public class Consentable {
    private final String id;
    private final boolean consented;

    public Consentable(String id, boolean consented) {
        this.id = id;
        this.consented = consented;
    }

    public String getId() {
        return id;
    }

    public boolean getConsented() {
        return consented;
    }
}
