/*
 * Auth0-backed implementation of Auth0Service, held as one process-wide instance. It builds Auth0
 * configurations with OIDC conformance and TLS 1.2 enforced, starts web logins, and renews or
 * revokes refresh tokens through an AuthenticationAPIClient. initiateWebLogin races two paths
 * through a DJLoginAuthCallbackHandler: a local broadcast received by
 * DJAppSchemeBroadcastReceiver, and the DjWebAuthProvider web flow. Whichever path reports first
 * reaches the caller, and the other path is torn down. The loginCallbackHandler and
 * broadcastReceiver fields are replaced on each login, so only the latest login's receiver stays
 * registered.
 */
package com.evvidor.authlib.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.provider.AuthCallback;
import com.auth0.android.provider.DjAuthenticationActivity;
import com.auth0.android.provider.DjWebAuthProvider;
import com.auth0.android.result.Credentials;
import com.evvidor.authlib.util.DjAuthMetrics;
import com.google.common.collect.Maps;

import java.util.Map;

import timber.log.Timber;

public class DjAuth0Service implements Auth0Service {

    /**
     * Sent as the value of the "prompt" parameter on every web login.
     */
    private static final String PARAM_PROMPT = "login";
    private static final String PARAM_KEY_DEVICE = "device";
    private static final String PARAM_KEY_PROMPT = "prompt";
    private static final String PARAM_KEY_UI_LOCALES = "ui_locales";
    private static final String PARAM_KEY_DEVICE_ID = "device_id";

    private final Auth0 auth0;
    private final AuthenticationAPIClient authApiClient;
    private final String scheme;
    private final String connectionName;
    private final String device;
    private final String idTokenIssuer;
    private static DjAuth0Service instance;

    /**
     * Replaced by each initiateWebLogin call and shared by that login's two child callbacks.
     */
    DJLoginAuthCallbackHandler loginCallbackHandler;
    /**
     * The receiver currently registered with LocalBroadcastManager, or null once the app-scheme
     * child has been disposed.
     */
    DJAppSchemeBroadcastReceiver broadcastReceiver;

    private DjAuth0Service(
        Auth0 auth0,
        String scheme,
        String connectionName,
        String device,
        String userAgent,
        String idTokenIssuer
    ) {
        this.auth0 = auth0;
        this.scheme = scheme;
        this.connectionName = connectionName;
        this.device = device;
        this.idTokenIssuer = idTokenIssuer;
        this.authApiClient = new AuthenticationAPIClient(auth0);

        // An empty or null user agent leaves the client's default in place.
        if (!TextUtils.isEmpty(userAgent)) {
            authApiClient.setUserAgent(userAgent);
        }
    }

    /**
     * The arguments are only used on the first call. Later calls return the existing instance
     * unchanged, even if they pass a different configuration.
     */
    public static DjAuth0Service getInstance(
        Auth0 auth0,
        String scheme,
        String connectionName,
        String device,
        String userAgent,
        String idTokenIssuer
    ) {
        if (instance == null) {
            synchronized (DjAuth0Service.class) {
                if (instance == null) {
                    instance = new DjAuth0Service(auth0, scheme, connectionName, device, userAgent, idTokenIssuer);
                }
            }
        }
        return instance;
    }

    /**
     * Build Auth0 object from the context
     *
     * @param context context
     * @return Auth0 object
     */
    public static Auth0 buildAuth0(Context context) {
        Auth0 auth0 = new Auth0(context);
        auth0.setOIDCConformant(true);

        // Force TLS 1.2
        auth0.setTLS12Enforced(true);

        return auth0;
    }

    /**
     * Build overridden Auth0 object using a clientId
     *
     * @param clientId  Auth0 Client ID
     * @param domainUrl Auth0 domain
     * @return Auth0 object
     */
    public static Auth0 buildAuth0(String clientId, String domainUrl) {
        Auth0 auth0 = new Auth0(clientId, domainUrl);

        auth0.setOIDCConformant(true);

        // Force TLS 1.2
        auth0.setTLS12Enforced(true);

        return auth0;
    }

    /**
     * Initiates a webAuth login, providing a new web-based provider to handle it.
     *
     * @param activity   to start the {@link android.app.Activity} that will actually launch the Login.
     */
    @Override
    public void initiateWebLogin(Activity activity, String uiLocales, AuthCallback authCallback) {
        // At most four entries go in: prompt, device, ui_locales and device_id.
        Map<String, Object> parameters = Maps.newHashMapWithExpectedSize(4);
        parameters.put(PARAM_KEY_PROMPT, PARAM_PROMPT);
        if (!TextUtils.isEmpty(device)) {
            parameters.put(PARAM_KEY_DEVICE, device);
        }
        if (!TextUtils.isEmpty(uiLocales)) {
            parameters.put(PARAM_KEY_UI_LOCALES, uiLocales);
        }
        parameters.put(PARAM_KEY_DEVICE_ID, DjAuthMetrics.getInstance().getDeviceId());

        loginCallbackHandler = new DJLoginAuthCallbackHandler(authCallback);

        // The previous login's receiver is unregistered before the new one is created, so a late
        // broadcast cannot resolve an older login.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

        IntentFilter filter = new IntentFilter("com.evvidor.authlib.DJ_APP_SCHEME_TOKEN_BROADCAST_ACTION");

        // This one-element array lets the dispose hook, which is built before the receiver exists,
        // reach the receiver assigned a few lines below.
        final DJAppSchemeBroadcastReceiver[] receiverHolder = new DJAppSchemeBroadcastReceiver[1];
        AuthCallback appAuthCallback = loginCallbackHandler.getChildCallback("App Scheme Login", dispatched -> {
            // The null check and reset make the unregister happen once, even if the hook runs
            // again.
            if (receiverHolder[0] != null) {
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiverHolder[0]);
                // The field is only cleared if it still holds this login's receiver, because a
                // newer login may already have replaced it.
                if (broadcastReceiver == receiverHolder[0]) {
                    broadcastReceiver = null;
                }
                receiverHolder[0] = null;
            }
        });
        broadcastReceiver = new DJAppSchemeBroadcastReceiver(appAuthCallback);
        receiverHolder[0] = broadcastReceiver;

        // DjAuthenticationActivity is started only when the web child is disposed while still
        // pending. For example, this happens when the app-scheme broadcast wins the race first.
        AuthCallback webAuthCallback = loginCallbackHandler.getChildCallback("Web Login", dispatched -> {
            if (!dispatched) {
                activity.startActivity(new Intent(activity, DjAuthenticationActivity.class));
            }
        });


        // Registration happens after both children exist, so a broadcast arriving at once is
        // routed through the handler with the web child already registered as a sibling to abort.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(broadcastReceiver, filter);

        // The web flow reports to webAuthCallback, so its result competes with the broadcast
        // through the same handler.
        DjWebAuthProvider.login(auth0)
                         .withScope(AuthScope.AUTH.scope)
                         .withConnection(connectionName)
                         .withScheme(scheme)
                         .withIdTokenVerificationIssuer(idTokenIssuer)
                         .withResponseType(1)
                         .withParameters(parameters)
                         .start(activity, webAuthCallback);
    }


    /**
     * Refresh an ID token using a refresh token.
     *
     * @param refreshToken refresh token to use
     * @param authScope    unused, the {@link AuthScope#AUTH} scope is always requested
     * @param callback     BaseCallback callback to set the result or error
     */
    @Override
    public void refreshIdToken(String refreshToken, AuthScope authScope, BaseCallback<Credentials, AuthenticationException> callback) {
        // An empty or null token fails synchronously with no network request.
        if (TextUtils.isEmpty(refreshToken)) {
            callback.onFailure(new AuthenticationException("Missing Refresh Token to refresh Id Token."));
            return;
        }

        Timber.d("Starting renew Auth for fresh ID token");
        // The device ID header and the AUTH scope are added to every renewal request.
        authApiClient.renewAuth(refreshToken)
                     .addHeader("X-DEVICE-ID", DjAuthMetrics.getInstance().getDeviceId())
                     .addParameter("scope", AuthScope.AUTH.scope)
                     .start(callback);
    }

    /**
     * Refresh an ID token using a refresh token and another Auth0 Client ID on the same domain.
     *
     * @param refreshToken target refresh token to use
     * @param targetClientId Auth0 Client ID to use to refresh the token
     * @param callback     BaseCallback callback to set the result or error
     */
    @Override
    @Deprecated
    public void refreshIdTokenWithNewClientId(String refreshToken, AuthScope authScope, String targetClientId, String deviceId,
                                              String oldDeviceId, BaseCallback<Credentials, AuthenticationException> callback) {
        // The same empty-token check as refreshIdToken, which reports the failure before any
        // client is built.
        if (TextUtils.isEmpty(refreshToken)) {
            callback.onFailure(new AuthenticationException("Missing Refresh Token to refresh Id Token."));
            return;
        }

        // Builds a fresh Auth0 and client on each call, using this service's domain and the OIDC
        // and TLS 1.2 settings from buildAuth0. The configured user agent is not applied to this
        // client.
        Auth0 targetAuth0 = buildAuth0(targetClientId, auth0.getDomainUrl());
        AuthenticationAPIClient targetAuthenticationAPIClient = new AuthenticationAPIClient(targetAuth0);

        Timber.d("Starting renew Auth with new target client id for fresh ID token");
        // Unlike refreshIdToken, this request carries no device ID header and no scope parameter.
        targetAuthenticationAPIClient.renewAuth(refreshToken).start(callback);
    }

    /**
     * Revoke a refresh token
     *
     * @param refreshToken refresh token to use
     * @param callback     BaseCallback callback to set the result or error
     */
    @Override
    public void revokeToken(String refreshToken, BaseCallback<Void, AuthenticationException> callback) {
        // An empty or null token fails synchronously with no request to revoke.
        if (TextUtils.isEmpty(refreshToken)) {
            callback.onFailure(new AuthenticationException("No refresh token to revoke"));
            return;
        }

        Timber.d("Revoking the Refresh Token");
        authApiClient.revokeToken(refreshToken).start(callback);
    }

    @Override
    public String getClientId() {
        return auth0.getClientId();
    }

    @Override
    public String getDomainUrl() {
        return auth0.getDomainUrl();
    }
}
