/*
 * Holds a user's role list, given and family names and token expiry time, and tells whether that
 * data can still be used. Builder starts from an empty role list, empty names and an expiry of 0,
 * so an object built without setExpiresAt is already expired.
 */
package com.evvidor.authlib.model;

import java.util.ArrayList;
import java.util.List;

public class BranchCredentials {
    public final List<String> roles;
    public final String givenName; // == given_name
    public final String familyName; // == family_name
    /**
     * Compared against System.currentTimeMillis, so it is an epoch time.
     */
    public final Long expiresAt; //token expires at

    public BranchCredentials(List<String> roles, String givenName, String familyName, Long expiresAt) {
        this.roles = roles;
        this.givenName = givenName;
        this.familyName = familyName;
        this.expiresAt = expiresAt; // in milliseconds
    }

    @Override
    public String toString() {
        return "Roles: " + roles + ", " +
                "givenName: " + givenName + ", " +
                "family_name: " + familyName + ", " +
                "expires_at: " + expiresAt;
    }

    /**
     * True only when expiresAt and roles are both non-null and expiry is strictly in the future;
     * names are not checked. For example, expiresAt = now + 1000 gives true, while 0 or now gives
     * false.
     */
    public boolean isBranchCredentialsValid(){
        return (expiresAt != null && roles != null && expiresAt > System.currentTimeMillis());
    }


    public static class Builder {

        /**
         * build hands this same list to the new object, so a later setRoles on the same builder
         * also changes the roles of objects already built.
         */
        private List<String> roles = new ArrayList<>();
        private String givenName = "";
        private String familyName = "";
        private Long expiresAt = 0L;

        public Builder setRoles(List<String> roles) {
            // Appends rather than replaces, so two calls merge both lists; a null argument makes
            // addAll throw NullPointerException.
            this.roles.addAll(roles);
            return this;
        }

        public Builder setGivenName(String givenName) {
            this.givenName = givenName;
            return this;
        }

        public Builder setFamilyName(String familyName) {
            this.familyName = familyName;
            return this;
        }

        /**
         * A null here makes isBranchCredentialsValid return false.
         */
        public Builder setExpiresAt(Long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }


        public BranchCredentials build() {
            return new BranchCredentials(roles, givenName, familyName, expiresAt);
        }
    }
}
