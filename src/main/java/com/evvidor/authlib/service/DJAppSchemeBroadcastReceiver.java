/*
 * Converts a local broadcast that carries tokens into a result for a single AuthCallback. A
 * missing ID token is reported as a failure; otherwise the tokens are wrapped in Bearer
 * credentials with a fixed lifetime and passed to onSuccess.
 */
package com.evvidor.authlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.provider.AuthCallback;
import com.auth0.android.result.Credentials;

class DJAppSchemeBroadcastReceiver extends BroadcastReceiver {

    private final AuthCallback callback;

    private static final String APP_SCHEME_CREDENTIALS_TOKEN_TYPE = "Bearer";
    /**
     * 3 * 24 * 60 * 60 = 259200 seconds, which is the expiresIn value of every credentials object
     * built here.
     */
    private static final long APP_SCHEME_CREDENTIALS_EXPIRES_IN = 3 * 24 * 60 * 60L; // 3 days in seconds

    DJAppSchemeBroadcastReceiver(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String idToken = intent.getStringExtra("id_token");
        String refreshToken = intent.getStringExtra("refresh_token");

        // Only the ID token is required; a missing refresh_token extra is passed on as null.
        if (idToken == null) {
            callback.onFailure(new AuthenticationException("Invalid ID Token Received"));
        } else {
            // The access-token argument is always null, so receivers of these credentials get only
            // the ID and refresh tokens.
            Credentials credentials = new Credentials(idToken, null, APP_SCHEME_CREDENTIALS_TOKEN_TYPE, refreshToken,
                    APP_SCHEME_CREDENTIALS_EXPIRES_IN);
            callback.onSuccess(credentials);
        }
    }
}
