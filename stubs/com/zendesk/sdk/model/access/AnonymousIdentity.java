// Stand-in for the support-desk SDK v1's AnonymousIdentity (not served here): an identity known
// by name, built from what its builder is given.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {
    private final String name;

    private AnonymousIdentity(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }
}
