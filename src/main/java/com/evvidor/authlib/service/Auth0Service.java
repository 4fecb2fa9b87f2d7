/*
 * Declares the Auth0 operations. Each one reports through a callback instead of a return value.
 * Refreshes take an AuthScope whose scope string lists the claims asked for. The two getters
 * expose the client id and domain that the implementation uses.
 */
package com.evvidor.authlib.service;

import android.app.Activity;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.provider.AuthCallback;
import com.auth0.android.result.Credentials;

/**
 * The Auth0 calls the repository makes: web login, token refresh and revocation.
 */
public interface Auth0Service {

    void initiateWebLogin(Activity activity, String uiLocales, AuthCallback authCallback);

    void refreshIdToken(String refreshToken, AuthScope authScope, BaseCallback<Credentials, AuthenticationException> callback);

    /**
     * Deprecated; refreshIdToken is the refresh without a client switch.
     */
    @Deprecated
    void refreshIdTokenWithNewClientId(String refreshToken, AuthScope authScope, String targetClientId, String deviceId,
                                       String oldDeviceId, BaseCallback<Credentials, AuthenticationException> callback);

    void revokeToken(String refreshToken, BaseCallback<Void, AuthenticationException> callback);

    String getClientId();

    String getDomainUrl();
}
