/*
 * Base BaseCallback that sorts Auth0 API failures into two outcomes. HTTP 401 or 403, or the
 * invalid_refresh_token code, go to onError. Any other failure, for example a 500 with code
 * "server_error", goes to onDefer. Subclasses supply onSuccess, onError and onDefer.
 */
package com.evvidor.authlib.service;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;

import timber.log.Timber;

public abstract class DjAuthApiCallback<T> implements BaseCallback<T, AuthenticationException> {

    public static final String CODE_INVALID_REFRESH_TOKEN = "invalid_refresh_token";

    @Override
    public void onFailure(AuthenticationException e) {
        if (e.getStatusCode() == 401 || e.getStatusCode() == 403 || e.getCode().equalsIgnoreCase(CODE_INVALID_REFRESH_TOKEN)) {
            Timber.e("Authentication error: %s", e.getStatusCode());
            onError(e);
        } else {
            Timber.w("Deferring authentication. Error prevented token refresh: %s", e.getStatusCode());
            Timber.w("Error message = %s", e.getMessage());
            Timber.w("Error code = %s", e.getCode());
            onDefer(e);
        }
    }

    protected abstract void onDefer(AuthenticationException e);

    protected abstract void onError(AuthenticationException e);
}
