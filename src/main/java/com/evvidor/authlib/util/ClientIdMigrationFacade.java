/*
 * Chooses how to refresh an ID token. When the token's first audience is not the target client id,
 * it asks Auth0Service to refresh with a switch from that audience to the target on the given
 * domain. Otherwise, including a null token or an empty audience list, it performs a plain refresh
 * with the same callback.
 */
package com.evvidor.authlib.util;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.jwt.JWT;
import com.auth0.android.result.Credentials;
import com.evvidor.authlib.service.Auth0Service;
import com.evvidor.authlib.service.AuthScope;

@Deprecated
public class ClientIdMigrationFacade {
    private Auth0Service auth0Service;
    private String target;
    private String domain;

    public ClientIdMigrationFacade(Auth0Service newAuth0Service, String target, String domain) {
        this.auth0Service = newAuth0Service;
        this.target = target;
        this.domain = domain;
    }

    /**
     * Refreshes with a client id switch when the token's audience differs from the target client id,
     * otherwise refreshes normally.
     */
    public void refreshIdToken(JWT idToken, String refresh_token, AuthScope scope, BaseCallback<Credentials, AuthenticationException> callback) {
        // Only the first audience entry is compared, so a token whose first audience equals target
        // takes the plain path even if later entries differ.
        if (idToken != null && idToken.getAudience() != null && !idToken.getAudience().isEmpty() && !idToken.getAudience().get(0).equals(target)) {
            this.auth0Service.refreshIdTokenWithNewClientId(refresh_token, scope, idToken.getAudience().get(0), domain, target, callback);
        } else {
            auth0Service.refreshIdToken(refresh_token, scope, callback);
        }
    }
}
