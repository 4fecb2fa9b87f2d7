/*
 * Keeps the login state in memory and in a CredentialStore: Auth0 credentials with their parsed ID
 * token, plus branch credentials and an suuid used for role lookups. The protected constructor
 * loads both from the store, and getInstance shares one instance. Login, refresh and revocation go
 * through Auth0Service callbacks; successes pass through saveCredentials, which also stores the
 * token's suuid claim, hard errors clear local state and deferrals leave it as it was.
 * getBranchUserInfo answers from cached branch data while valid, otherwise asks BranchAuthService
 * with the stored suuid.
 */
package com.evvidor.authlib.repository;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.auth0.android.provider.AuthCallback;
import com.auth0.android.result.Credentials;
import com.evvidor.authlib.Authenticator;
import com.evvidor.authlib.model.BranchCredentials;
import com.evvidor.authlib.service.Auth0Service;
import com.evvidor.authlib.service.AuthScope;
import com.evvidor.authlib.service.BranchAuthException;
import com.evvidor.authlib.service.BranchAuthService;
import com.evvidor.authlib.service.DjAuthApiCallback;
import com.evvidor.authlib.storage.CredentialStore;
import com.evvidor.authlib.storage.DjCredentialStore;
import com.evvidor.authlib.storage.TokenType;
import com.evvidor.authlib.util.ClientIdMigrationFacade;
import com.evvidor.authlib.util.DjAuthMetrics;

import timber.log.Timber;

public class AuthRepository {
    /**
     * Set once by getInstance; later calls return it and ignore their arguments.
     */
    private static AuthRepository instance;
    private final String CLAIM_NAME_SUUID = "suuid";
    private final CredentialStore credentialStore;
    private final Auth0Service auth0Service;
    private final BranchAuthService branchAuthService;
    private final DjAuthMetrics metrics;
    /**
     * The volatile fields make a write from one thread visible to others, but they are not updated
     * together under a lock, so readers may see one field changed before another.
     */
    private volatile Credentials credentials;
    /**
     * Parsed form of the credentials' ID token; null when there is none or it cannot be decoded.
     */
    private volatile JWT idToken;
    /**
     * Cached role data; loadBranchCredentials reads the store only while this is null.
     */
    private volatile BranchCredentials branchCredentials;
    /**
     * Cached suuid; null means it has not been loaded from the store yet.
     */
    private volatile String suuid;


    /**
     * Takes every field directly and reads nothing from the store, unlike the protected
     * constructor.
     */
    AuthRepository(CredentialStore credentialStore, Auth0Service auth0Service,
                   Credentials credentials, JWT idToken, DjAuthMetrics metrics,
                   BranchAuthService branchAuthService, BranchCredentials branchCredentials,
                   String suuid) {
        this.credentialStore = credentialStore;
        this.auth0Service = auth0Service;
        this.credentials = credentials;
        this.idToken = idToken;
        this.metrics = metrics;
        this.branchAuthService = branchAuthService;
        this.branchCredentials = branchCredentials;
        this.suuid = suuid;
    }

    protected AuthRepository(CredentialStore credentialStore,
                             Auth0Service auth0Service, BranchAuthService branchAuthService) {
        this.credentialStore = credentialStore;
        this.auth0Service = auth0Service;
        this.branchAuthService = branchAuthService;
        this.credentials = null;
        this.branchCredentials = null;
        this.idToken = null;
        // suuid is left null here and filled by loadSUuId during the load below.
        this.metrics = DjAuthMetrics.getInstance();
        loadCredentials();
        loadBranchAutoLoginCredentials(); //load branch RBAC credentials & suuid
    }

    public static AuthRepository getInstance(CredentialStore credentialStore,
                                             Auth0Service auth0Service, BranchAuthService branchAuthService) {

        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (AuthRepository.class) {
                if (instance == null) {
                    instance = new AuthRepository(credentialStore, auth0Service, branchAuthService);
                }
            }
        }
        return instance;
    }

    /**
     * Every failure path clears stored credentials; success and failure metrics are logged only
     * when loginResult is non-null.
     */
    public void initiateWebLogin(final Activity activity, final String scheme, final Authenticator.LoginResult loginResult) {
        auth0Service.initiateWebLogin(activity, scheme, new AuthCallback() {
            @Override
            public void onSuccess(Credentials credentials) {
                // Saved before the caller is told, so getIdToken already returns the new token
                // inside loginResult.success.
                saveCredentials(credentials);
                if (loginResult != null) {
                    loginResult.success(credentials.getIdToken());
                    metrics.logEvent("webLogin", null);
                }
            }

            @Override
            public void onFailure(Dialog dialog) {
                // Shows the dialog the service supplied, then wipes local state and reports a
                // generic failure.
                dialog.show();
                clearCredentialStore();
                if (loginResult != null) {
                    loginResult.failure(new AuthenticationException("Dialog Failure"));
                    metrics.logEvent("webLoginError", null);
                }
            }

            @Override
            public void onFailure(AuthenticationException exception) {
                Timber.e(exception.getMessage());
                clearCredentialStore();
                if (loginResult != null) {
                    loginResult.failure(exception);

                    Bundle bundle = new Bundle();
                    bundle.putString("error", exception.getDescription());

                    metrics.logEvent("webLoginError", bundle);
                }
            }
        });
    }

    /**
     * May be null; getIdToken gives a non-null string instead.
     */
    public JWT getIdTokenJwt() {
        return idToken;
    }

    public String getIdToken() {
        // Returns an empty string, not null, when no token is parsed.
        return (idToken == null) ? "" : idToken.toString();
    }

    /**
     * Null credentials fail at once; a token that hasValidIdToken accepts is returned without a
     * network call; otherwise refreshIdToken runs with the stored refresh token.
     */
    public void getIdTokenAsync(Authenticator.LoginResult result) {
        if (credentials == null) {
            Timber.w("Attempted to fetch user id token with Null Credentials");
            result.failure(new AuthenticationException("Null Credentials"));

            return;
        }

        if (hasValidIdToken()) {
            metrics.logEvent("hasValidToken", null);
            result.success(credentials.getIdToken());

            return;
        }

        // Attempt to Refresh the idToken
        refreshIdToken(credentials.getRefreshToken(), credentials.getAccessToken(), AuthScope.AUTH, result);
    }

    /**
     * Always refreshes over the network, even when the current token is still valid. Unlike
     * refreshIdToken, a hard error here clears both the DjCredentialStore for appContext and this
     * repository's state instead of revoking remotely.
     */
    public void getIdTokenDirectRegister(Context appContext, Authenticator.LoginResult result) {

        if (getCredentials() == null) {
            Timber.w("Unable to get ID Token for Direct Register. Cannot schedule background refresh with null Credentials");
            if (result != null) {
                result.failure(new AuthenticationException("Null Credentials"));
            }
            return;
        }

        // Encapsulate the Credentials in a final variable so we can use it inside callbacks
        final Credentials creds = getCredentials();

        // Refresh the IdToken in the background
        DjAuthMetrics metrics = DjAuthMetrics.getInstance();
        metrics.logEvent("backgroundDirectRegister", null);

        // The callbacks use creds, the credentials as they were when this call began, so the
        // tokens kept do not depend on later changes to the field.
        DjAuthApiCallback<Credentials> callback = new DjAuthApiCallback<Credentials>() {

            @Override
            public void onSuccess(Credentials newCredentials) {
                Timber.d("Background auth refresh successful");

                // Keeps the old access and refresh tokens and takes only ID token, type and expiry
                // from the response; a new access token in the response is dropped here.
                Credentials sanitizedCreds = new Credentials(newCredentials.getIdToken(), creds.getAccessToken(), newCredentials.getType(), creds.getRefreshToken(), newCredentials.getExpiresIn());

                saveCredentials(sanitizedCreds);
                metrics.logEvent("backgroundFetchSuccess", null);

                if (result != null) {
                    // The response's ID token is reported even if saveCredentials rejected the
                    // credentials.
                    result.success(newCredentials.getIdToken());
                }
            }

            @Override
            protected void onDefer(AuthenticationException exception) {
                // Do not wipe the user's Credentials so app stays logged in
                Timber.e("Background refresh deferred; not clearing Credentials %s", exception.getMessage());

                Bundle bundle = new Bundle();
                bundle.putString("error", exception.getDescription());
                bundle.putString("error_code", exception.getCode());

                metrics.logEvent("backgroundFetchDefer", bundle);

                if (result != null) {
                    result.failure(exception);
                }
            }

            @Override
            protected void onError(AuthenticationException exception) {
                Timber.e("Background refresh failed; clearing Credentials %s", exception.getMessage());

                DjCredentialStore djCredentialStore = DjCredentialStore.getInstance(appContext);

                Bundle bundle = new Bundle();
                bundle.putString("error", exception.getDescription());
                bundle.putString("error_code", exception.getCode());
                metrics.logEvent("backgroundFetchError", bundle);

                // Clears the app-wide store first, then this repository's fields and its own
                // store.
                djCredentialStore.clearCredentials();
                clearCredentialStore();

                if (result != null) {
                    result.failure(exception);
                }
            }
        };

        getIdTokenHardRefreshAsync(creds.getRefreshToken(), AuthScope.AUTH, callback);
    }

    private void getIdTokenHardRefreshAsync(String refreshToken, AuthScope authScope, DjAuthApiCallback<Credentials> callback) {
        auth0Service.refreshIdToken(refreshToken, authScope, callback);
    }

    public String getAccessToken() {
        // Empty string when there are no credentials or they hold no access token.
        return (credentials != null && credentials.getAccessToken() != null) ? credentials.getAccessToken() : "";
    }

    public Credentials getCredentials() {
        return credentials;
    }

    /**
     * Two cases finish locally and report success: no credentials, or credentials without a
     * refresh token; only otherwise is the refresh token revoked through the service.
     */
    public void revokeToken(Authenticator.LogoutResult result) {
        if (credentials == null) {
            Timber.e("Skipping logout... user isn't logged in.");
            clearCredentialStore();
            if (result != null) {
                result.success();
            }

            return;
        }

        String refreshToken = credentials.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            Timber.i("Clearing credentials without refresh token");
            clearCredentialStore();
            if (result != null) {
                result.success();
            }
            return;
        }

        Timber.d("Logging out user...");
        auth0Service.revokeToken(refreshToken, new DjAuthApiCallback<Void>() {
            @Override
            public void onSuccess(Void payload) {
                clearCredentialStore();
                metrics.logEvent("revokeRefreshToken", null);

                if (result != null) {
                    result.success();
                }
            }

            @Override
            protected void onDefer(AuthenticationException error) {
                // A deferral keeps the credentials, so the user stays logged in and a later revoke
                // can be tried again.
                Timber.w("Defer revoke. Not clearing Credentials");
                metrics.logEvent("revokeRefreshTokenDefer", null);

                if (result != null) {
                    result.failure(error);
                }
            }

            @Override
            protected void onError(AuthenticationException error) {
                Timber.e("Error occurred while revoking token: %s", error.getMessage());
                // On a hard error local state is still cleared, so the user is logged out locally
                // even though failure is reported.
                clearCredentialStore();
                metrics.logEvent("revokeRefreshTokenError", null);

                if (result != null) {
                    result.failure(error);
                }
            }
        });
    }

    /**
     * Used by refreshIdToken's error path, where no caller waits for the result.
     */
    void revokeToken() {
        revokeToken(null);
    }

    public boolean hasValidIdToken() {
        // Looks only at the parsed idToken field, not credentials; 5 * 60 is the leeway in seconds
        // passed to isExpired.
        return idToken != null && !idToken.isExpired(5 * 60); // allow 5 minutes leeway just in case
    }

    /**
     * The store write comes first, so if it throws IllegalArgumentException the in-memory fields
     * stay unchanged. A token that fails to parse leaves idToken null while credentials still
     * update, and only a parsed token feeds its suuid claim to saveSUuId.
     */
    public void saveCredentials(Credentials credentials) {
        try {
            Timber.d("Saving credentials to secure storage.");
            credentialStore.saveCredentials(credentials);
            idToken = extractIdToken(credentials.getIdToken());
            this.credentials = credentials;

            if (idToken != null) {
                // A null or empty claim value is ignored by saveSUuId, leaving the cached suuid in
                // place.
                saveSUuId(idToken.getClaim(CLAIM_NAME_SUUID).asString());
            }
        } catch (IllegalArgumentException e) {
            Timber.w("Cannot save invalid credentials: %s", e.getMessage());
        }
    }

    /**
     * Clears only Auth0 credentials; branch credentials and suuid stay until
     * revokeBranchAutoLoginCredentials.
     */
    public void clearCredentialStore() {
        metrics.logEvent("clearCredentials", null);
        credentials = null;
        idToken = null;
        credentialStore.clearCredentials();
    }

    /**
     * Takes ID token, access token, type and expiry from the response but keeps the refresh token
     * passed in. A deferral leaves state alone; a hard error calls revokeToken, which also clears
     * local state.
     */
    private void refreshIdToken(final String refreshToken, final String accessToken, final AuthScope authScope, final Authenticator.LoginResult result) {
        metrics.logEvent("tokenRefreshStart", null);

        auth0Service.refreshIdToken(refreshToken, authScope, new DjAuthApiCallback<Credentials>() {
            @Override
            public void onSuccess(Credentials newCredentials) {
                // The response's refresh token is not used; the one passed in is stored again.
                Credentials sanitizedCreds = new Credentials(newCredentials.getIdToken(), newCredentials.getAccessToken(), newCredentials.getType(), refreshToken, newCredentials.getExpiresIn());
                saveCredentials(sanitizedCreds);

                if (result != null) {
                    // Metrics are logged only when a result callback is present.
                    metrics.logEvent("tokenRefreshSuccess", null);
                    result.success(newCredentials.getIdToken());
                }
            }

            @Override
            protected void onDefer(AuthenticationException error) {
                Timber.w("Defer refresh. Not clearing Credentials");

                if (result != null) {
                    metrics.logEvent("tokenRefreshDefer", null);
                    result.failure(error);
                }
            }

            @Override
            protected void onError(AuthenticationException error) {
                Timber.w("Refresh error. Revoking token");
                revokeToken();

                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", error.getDescription());
                    bundle.putString("error_code", error.getCode());
                    metrics.logEvent("tokenRefreshError", bundle);

                    result.failure(error);
                }
            }
        });
    }

    /**
     * Token migration facade {@link com.evvidor.authlib.util.ClientIdMigrationFacade}
     *
     * @param jwt         jwt token to migrate
     * @deprecated
     */
    @Deprecated
    private void refreshIdToken(JWT jwt, final String refreshToken, final String accessToken, final AuthScope authScope, final Authenticator.LoginResult result) {
        // Routes the refresh through ClientIdMigrationFacade built from the service's client ID
        // and domain; on success it keeps the access and refresh tokens passed in.
        ClientIdMigrationFacade clientIdMigrationFacade = new ClientIdMigrationFacade(auth0Service, auth0Service.getClientId(), auth0Service.getDomainUrl());
        clientIdMigrationFacade.refreshIdToken(jwt, refreshToken, authScope, new DjAuthApiCallback<Credentials>() {
            @Override
            public void onSuccess(Credentials credentials) {
                Timber.d("Refresh token successful %s", authScope.name());

                Credentials sanitizedCreds = new Credentials(credentials.getIdToken(), accessToken, credentials.getType(), refreshToken, credentials.getExpiresIn());
                saveCredentials(sanitizedCreds);

                if (result != null) {
                    result.success(credentials.getIdToken());
                }
            }

            @Override
            protected void onDefer(AuthenticationException error) {
                Timber.w("Network or Server error prevented token refresh; not clearing Credentials");

                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", error.getDescription());
                    metrics.logEvent("tokenRefreshDefer", bundle);

                    result.failure(error);
                }
            }

            @Override
            protected void onError(AuthenticationException error) {
                Timber.w("401 or 403 error. Clearing Credentials");
                // Unlike refreshIdToken's error path, this clears local state without a remote
                // revoke.
                clearCredentialStore();

                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", error.getDescription());
                    metrics.logEvent("tokenRefreshError", bundle);

                    result.failure(error);
                }
            }
        });
    }

    /**
     * Credentials are kept even when their ID token cannot be parsed; idToken then stays null, so
     * hasValidIdToken is false and getIdTokenAsync refreshes.
     */
    private void loadCredentials() {
        Credentials credentials = credentialStore.getCredentials();
        if (credentials != null) {
            this.credentials = credentials;

            JWT idToken = extractIdToken(credentials.getIdToken());
            if (idToken != null) {
                this.idToken = idToken;
            }
        }
    }

    /**
     * Returns null for an empty string and for any token JWT cannot decode, so every caller checks
     * for null.
     */
    private JWT extractIdToken(String stringToken) {
        if (TextUtils.isEmpty(stringToken)) {
            Timber.w("Cannot extract JWT from empty idToken");

            return null;
        }

        try {
            return new JWT(stringToken);
        } catch (DecodeException e) {
            Timber.w("Failed to parse JWT from idToken");

            return null;
        }
    }

    /**
     * Get Branch user info including roles, given_name and family_name.
     *
     * @param context    activity context
     * @param resultUserInfo user info callback function
     */
    public void getBranchUserInfo(Context context, Authenticator.BranchUserInfoResult resultUserInfo) {
        // Checks in order: missing service fails, valid cached data answers at once, a stored
        // suuid triggers a remote fetch, and otherwise the call fails.
        if (branchAuthService == null) {
            resultUserInfo.failure(
                    new BranchAuthException("com.evvidor.authlib.service.branchauthexception.otherfailure",
                            "BranchAuthService cannot be null."));
            return;
        }

        if (branchCredentials != null && branchCredentials.isBranchCredentialsValid()) {
            resultUserInfo.success(
                    branchCredentials.roles,
                    branchCredentials.givenName,
                    branchCredentials.familyName);
            return;
        }

        // loadSUuId fills the suuid field as a side effect, which is why the call below can pass
        // the field directly.
        if (loadSUuId() != null) {
            branchAuthService.getUserInfo(context,
                    suuid,
                    new BranchAuthService.BranchAuthCallback() {
                        @Override
                        public void onSuccess(BranchCredentials branchCredentials) {
                            // Saved to the store only; the branchCredentials field keeps its old
                            // value and is reloaded from the store only once it is null again.
                            credentialStore.saveBranchCredentials(branchCredentials);
                            resultUserInfo.success(
                                    branchCredentials.roles,
                                    branchCredentials.givenName,
                                    branchCredentials.familyName);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            resultUserInfo.failure(throwable);
                        }
                    });
            return;
        }

        resultUserInfo.failure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.suuidfailure",
                "No valid credentials nor suuid exist."));
    }

    /**
     * Load branch credentials & suuid if exist on loading AuthRepository.
     */
    private void loadBranchAutoLoginCredentials() {
        // Runs from the protected constructor, after loadCredentials.
        loadBranchCredentials();
        loadSUuId();
    }

    /**
     * Load Branch credentials {@link BranchCredentials}.
     *
     * @return {@link BranchCredentials}
     */
    public BranchCredentials loadBranchCredentials() {
        // A null from the store leaves the field null, so the store is read again on the next
        // call.
        if (branchCredentials == null) {
            branchCredentials = credentialStore.getBranchCredentials();
        }

        return branchCredentials;
    }

    /**
     * Load suuid from CredentialStore.
     *
     * @return String of suuid
     */
    public String loadSUuId() {
        if (suuid == null) {
            // A null from the store leaves suuid null, so later calls read the store again.
            suuid = credentialStore.getToken(TokenType.SUUID);
        }

        return suuid;
    }

    /**
     * Save suuid.
     *
     * @param newSuuid value of newSUuId
     */
    public void saveSUuId(String newSuuid) {
        //save suuid if suuid is null or the new suuid is different from the cached one
        if (TextUtils.isEmpty(newSuuid)) {
            Timber.w("Branch - SUUID is null or empty, CredentialStore was not updated.");
        } else if (newSuuid.equals(suuid)) {
            Timber.d("Branch - SUUID is the same as the one cached, no operation taken.");
        } else {
            //syn the new SUuId and cached SUuId
            synchronized (AuthRepository.class) {
                // Checked again inside the lock, because another thread may have stored the same
                // value between the first check and taking the lock.
                if (newSuuid.equals(suuid)) {
                    Timber.d("Branch - SUUID is the same as the one cached, no operation taken.");
                } else {
                    Timber.d("Branch - SUUID has been updated to the CredentialStore, clear BranchCredentials.");
                    // A different suuid means a different user, so cached and stored branch
                    // credentials are dropped before the new suuid is written.
                    branchCredentials = null;
                    credentialStore.clearBranchCredentials(); // For new user, clear branch RBAC
                    credentialStore.saveToken(newSuuid, TokenType.SUUID);
                    // drop the cached value so the stored one is reloaded
                    suuid = null;
                    loadSUuId();
                }
            }
        }
    }

    /**
     * Revoke Branch credentials and SUuId :)
     */
    public void revokeBranchAutoLoginCredentials() {
        // Clears memory and store together; Auth0 credentials are left untouched.
        branchCredentials = null;
        suuid = null;
        credentialStore.clearBranchCredentials();
        credentialStore.clearSUuId();
    }

}
