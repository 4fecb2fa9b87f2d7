package com.evvidor.authlib.service;

/**
 * Scopes requested from Auth0. The claims that the library and the app read from the ID token
 * (suuid, roles, trackid, names, email, uuid, djid) come with AUTH; offline_access brings the
 * refresh token.
 */
public enum AuthScope {
    AUTH("djid suuid openid given_name family_name email uuid trackid roles offline_access");

    public final String scope;

    AuthScope(String scope) {
        this.scope = scope;
    }
}
