/*
 * Runs one background refresh of the stored ID token each time WorkManager starts the worker.
 * startWork rebuilds the auth service, credential store and repository from the input Data written
 * by RefreshIdTokenRequestFactory. It then reads the saved credentials and asks the service to
 * refresh them using their refresh token. The returned future stays pending until the callback
 * fires. On success it saves merged credentials and completes with success. On a deferral it fails
 * the future but keeps the credentials, and on an error it clears them before failing.
 */
package com.evvidor.authlib.workers;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.evvidor.authlib.repository.AuthRepository;
import com.evvidor.authlib.service.AuthScope;
import com.evvidor.authlib.service.DjAuth0Service;
import com.evvidor.authlib.service.DjAuthApiCallback;
import com.evvidor.authlib.storage.DjCredentialStore;
import com.evvidor.authlib.util.DjAuthMetrics;
import com.google.common.util.concurrent.ListenableFuture;

import timber.log.Timber;

public class RefreshIdTokenWorker extends ListenableWorker {

    /**
     * These input keys are shared with RefreshIdTokenRequestFactory. If a key changes on one side
     * only, the worker reads null for that value.
     */
    static final String WORKER_DATA_SCHEME = "worker_data_scheme";
    static final String WORKER_DATA_CONNECTION_NAME = "worker_data_connection_name";
    static final String WORKER_DATA_DEVICE = "worker_data_device";
    static final String WORKER_DATA_USER_AGENT = "worker_data_user_agent";
    static final String WORKER_DATA_ID_TOKEN_ISSUER = "worker_data_token_issuer";
    static final String WORKER_DATA_AUTH_ENUM_TYPE = "worker_data_auth_enum_type";
    public static final String TAG = "RefreshIdTokenWorker";

    /**
     * Kept for building the Auth0 client and obtaining the credential store inside startWork.
     */
    private Context appContext;

    public RefreshIdTokenWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.appContext = appContext;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        final String scheme = getInputData().getString(WORKER_DATA_SCHEME);
        final String connectionName = getInputData().getString(WORKER_DATA_CONNECTION_NAME);
        final String device = getInputData().getString(WORKER_DATA_DEVICE);
        final String userAgent = getInputData().getString(WORKER_DATA_USER_AGENT);
        final String idTokenIssuer = getInputData().getString(WORKER_DATA_ID_TOKEN_ISSUER);
        final String authEnumType = getInputData().getString(WORKER_DATA_AUTH_ENUM_TYPE);
        // A missing scope entry falls back to AUTH. A name that is not an AuthScope constant makes
        // Enum.valueOf throw IllegalArgumentException before any refresh starts.
        final AuthScope scope = (authEnumType != null) ? Enum.valueOf(AuthScope.class, authEnumType) : AuthScope.AUTH;

        Auth0 auth0 = DjAuth0Service.buildAuth0(appContext);
        final DjAuth0Service authService = DjAuth0Service.getInstance(auth0, scheme, connectionName, device, userAgent, idTokenIssuer);
        final DjCredentialStore djCredentialStore = DjCredentialStore.getInstance(appContext);
        final AuthRepository authRepository = AuthRepository.getInstance(djCredentialStore, authService,null);
        // The credentials are read once, before the request is made. The callbacks use this
        // snapshot both for the refresh token sent and for the access and refresh tokens kept on
        // success.
        final Credentials creds = authRepository.getCredentials();

        // getFuture invokes the lambda right away and returns a future that completes only when
        // the completer is set. The object the lambda returns serves only as a debug label for
        // that future.
        return CallbackToFutureAdapter.getFuture(completer -> {
                DjAuthMetrics metrics = DjAuthMetrics.getInstance();
                metrics.logEvent("backgroundFetchStart", null);

                DjAuthApiCallback<Credentials> callback = new DjAuthApiCallback<Credentials>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        Timber.d("Background auth refresh successful");
                        /* Keep the earlier access and refresh tokens; the rest comes
                         * from the refreshed credentials
                         */
                        Credentials newCreds = new Credentials(
                                credentials.getIdToken(), creds.getAccessToken(),
                                credentials.getType(), creds.getRefreshToken(), credentials.getExpiresIn());
                        // The merged credentials replace what the repository holds, so the next
                        // run refreshes with the same refresh token as this one.
                        authRepository.saveCredentials(newCreds);

                        metrics.logEvent("backgroundFetchSuccess", null);
                        completer.set(Result.success());
                    }

                    @Override
                    protected void onDefer(AuthenticationException ex) {
                        Timber.e("Background refresh deferred; not clearing Credentials %s", ex.getMessage());

                        Bundle bundle = new Bundle();
                        bundle.putString("error", ex.getDescription());
                        bundle.putString("error_code", ex.getCode());

                        metrics.logEvent("backgroundFetchDefer", bundle);
                        // Failing the future ends this run, but the saved credentials stay in
                        // place so a later run can try again with them.
                        completer.setException(ex);
                    }

                    @Override
                    protected void onError(AuthenticationException ex) {
                        Timber.e("Background refresh failed; clearing Credentials %s", ex.getMessage());

                        Bundle bundle = new Bundle();
                        bundle.putString("error", ex.getDescription());
                        bundle.putString("error_code", ex.getCode());

                        metrics.logEvent("backgroundFetchError", bundle);
                        // Unlike onDefer, this path empties the credential store before the
                        // failure is reported, so the stored refresh token is gone once this run
                        // ends.
                        djCredentialStore.clearCredentials();
                        completer.setException(ex);
                    }
                };
                // The refresh starts inside the resolver, so the callback already holds the
                // completer whenever a result arrives.
                authService.refreshIdToken(creds.getRefreshToken(), scope, callback);
                return callback;
        });
    }
}
