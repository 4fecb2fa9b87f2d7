/*
 * Provides the app-facing entry point for login, logout, token and claim lookup, branch credential
 * checks and background ID-token refresh, handing storage and network work to an AuthRepository.
 * The nested Builder checks the required settings, sets up metrics, wires a credential store, an
 * Auth0 service and a branch service into the repository, and passes its roles and connection
 * values to the Authenticator. Role checks compare the configured roles with either the stored ID
 * token's "roles" claim or the roles on saved branch credentials. scheduleBackgroundRefresh only
 * runs when credentials are stored, and both it and cancelBackgroundRefresh also cancel older
 * named refresh jobs.
 */
package com.evvidor.authlib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.jwt.JWT;
import com.evvidor.authlib.model.BranchCredentials;
import com.evvidor.authlib.repository.AuthRepository;
import com.evvidor.authlib.service.AuthScope;
import com.evvidor.authlib.service.DjAuth0Service;
import com.evvidor.authlib.service.DjBranchAuthService;
import com.evvidor.authlib.storage.DjCredentialStore;
import com.evvidor.authlib.util.DjAuthMetrics;
import com.evvidor.authlib.workers.PeriodicRequestName;
import com.evvidor.authlib.workers.RefreshIdTokenRequestFactory;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class Authenticator {

    private static final String BEARER_TYPE = "Bearer";

    /**
     * Same list object the Builder holds, not a copy, so a later setEntitlements on that Builder
     * changes the roles this instance checks against.
     */
    private final ArrayList<String> roles;

    private final AuthRepository authRepository;

    /**
     * These connection values are kept only so scheduleBackgroundRefresh can hand them to the
     * refresh request factory.
     */
    private final String scheme;
    private final String connectionName;
    private final String device;
    private final String userAgent;
    private final String idTokenIssuer;

    /**
     * Protected so instances normally come from Builder.build, which validates these values first.
     */
    protected Authenticator(AuthRepository authRepository
            , ArrayList<String> roles, String scheme, String connectionName, String device, String userAgent, String idTokenIssuer) {
        this.authRepository = authRepository;
        this.roles = roles;
        this.scheme = scheme;
        this.connectionName = connectionName;
        this.device = device;
        this.userAgent = userAgent;
        this.idTokenIssuer = idTokenIssuer;
    }

    public void webLogin(Activity activity, String audience, final LoginResult loginResult) {
        // A repairable Play Services error shows a notification and aborts the login, while an
        // unavailable provider is only logged and login still proceeds.
        try {
            //checking security provider
            ProviderInstaller.installIfNeeded(activity);
        } catch (GooglePlayServicesRepairableException ge) {
            GoogleApiAvailability.getInstance()
                    .showErrorNotification(activity, ge.getConnectionStatusCode());
            return;

        } catch (GooglePlayServicesNotAvailableException e) {
            Timber.i("Unable to update security provider for auth: %s", e.getMessage());
        }

        Timber.d("User logging in via web auth");
        authRepository.initiateWebLogin(activity, audience, loginResult);
    }

    public void logout(final LogoutResult logoutResult) {

        // Valid branch credentials take priority: they are revoked locally and success is reported
        // at once, with no token revocation; otherwise the outcome arrives through the callback.
        if (isBranchAuthenticated()) {
            // Revoke user credentials.
            authRepository.revokeBranchAutoLoginCredentials();
            logoutResult.success();
        }
        else {
            authRepository.revokeToken(logoutResult);

        }
    }

    public boolean isAuthenticated() {
        // Only checks that credentials are stored, not that they are unexpired; use
        // hasValidIdToken for validity.
        return authRepository.getCredentials() != null;
    }

    @Deprecated
    public boolean hasEntitlement() {
        // Returns true when the token's roles and the configured roles overlap, e.g. claim [a, b]
        // and roles [b, c] leave [b] after retainAll, so the result is true.
        JWT idToken = authRepository.getIdTokenJwt();
        //Pre-login AuthLib will have null values
        if (idToken == null || roles.isEmpty()) {
            return false;
        }

        List<String> entitlements = idToken.getClaim("roles").asList(String.class);
        entitlements.retainAll(roles);
        return !entitlements.isEmpty();
    }

    public List<String> getEntitlements() {
        JWT idToken = authRepository.getIdTokenJwt();

        // With no stored token the result is an immutable empty list.
        if (idToken == null) {
            return Collections.emptyList();
        }

        return idToken.getClaim("roles").asList(String.class);
    }

    public String getClaim(String claimName) {
        JWT idToken = authRepository.getIdTokenJwt();
        // Callers get an empty string rather than null when there is no token, no claim name, or
        // the claim has no string value.
        if (idToken == null || TextUtils.isEmpty(claimName)) {
            return "";
        }

        String claimValue = idToken.getClaim(claimName).asString();
        if (claimValue == null) {
            return "";
        }

        return claimValue;
    }

    public <T> List<T> getClaim(String claimName, Class<T> claimType) {
        JWT idToken = authRepository.getIdTokenJwt();
        // List variant of getClaim: a missing token, empty name or null list all yield an
        // immutable empty list.
        if (idToken == null || TextUtils.isEmpty(claimName)) {
            return Collections.emptyList();
        }

        List<T> claimValueList = idToken.getClaim(claimName).asList(claimType);
        if (claimValueList == null) {
            return Collections.emptyList();
        }

        return claimValueList;
    }

    /**
     * Check the current ID token is valid.
     *
     * @return if credentials are still valid
     */
    public boolean hasValidIdToken() {
        return authRepository.hasValidIdToken();
    }

    /**
     * Schedule a periodic background job that refreshes the user's ID Token, replacing any job already scheduled.
     *
     * @param context used to reference the work manager for scheduling
     */
    public void scheduleBackgroundRefresh(final Context context) {
        // Without stored credentials nothing is enqueued and the call only logs a warning.
        if (authRepository.getCredentials() == null) {
            Timber.w("Cannot schedule background refresh with null Credentials");
            return;
        }

        WorkManager workManager = WorkManager.getInstance(context);
        // The worker gets the same scheme, connection, device, user agent and issuer values the
        // Builder used, with the AUTH scope.
        PeriodicWorkRequest workRequest = new RefreshIdTokenRequestFactory(
                scheme, connectionName, device, userAgent, idTokenIssuer)
                .create(AuthScope.AUTH);

        // REPLACE keeps a single job under this unique name, so repeated calls swap in the new
        // request instead of adding jobs.
        workManager.enqueueUniquePeriodicWork(
                PeriodicRequestName.AUTH_FIVE_DAY.uniqueWorkName,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest);

        // Removes jobs left under older names so they do not run alongside the current one.
        cancelDeprecatedWorkers(context);
    }

    /**
     * Kill any scheduled background ID Token refresh job. This should be called when a user logs out.
     *
     * @param context used to reference the work manager for canceling
     */
    public void cancelBackgroundRefresh(final Context context) {
        // Cancels by unique name, so it needs no reference to the request that was enqueued.
        WorkManager.getInstance(context).cancelUniqueWork(PeriodicRequestName.AUTH_FIVE_DAY.uniqueWorkName);

        cancelDeprecatedWorkers(context);
    }

    public String getIdToken() {
        return authRepository.getIdToken();
    }

    public void getIdTokenAsync(final LoginResult loginResult) {
        authRepository.getIdTokenAsync(loginResult);
    }

    public String getAccessToken() {
        return authRepository.getAccessToken();
    }

    public void getBranchUserInfo(Context context, final BranchUserInfoResult branchUserInfoResult) {
        this.authRepository.getBranchUserInfo(context, branchUserInfoResult);
    }

    public String getSavedSUuId() {
        return authRepository.loadSUuId();
    }

    public void saveSUuId(String suuId) {
        authRepository.saveSUuId(suuId);
    }

    public BranchCredentials getSavedBranchCredentials() {
        return authRepository.loadBranchCredentials();
    }

    public boolean hasBranchAccess() {
        // Needs both valid saved branch credentials and at least one branch role that matches a
        // configured role.
        return isBranchAuthenticated() && hasBranchEntitlement();
    }

    /**
     * Returns whether the Branch Auth Credentials exist and are valid
     */
    public boolean isBranchAuthenticated() {
        // No saved credentials means false; otherwise validity is decided by BranchCredentials
        // itself.
        BranchCredentials branchCredentials = getSavedBranchCredentials();
        if (branchCredentials != null) {
            return branchCredentials.isBranchCredentialsValid();
        }
        return false;
    }

    public boolean hasBranchEntitlement() {
        BranchCredentials branchCredentials = this.getSavedBranchCredentials();
        // Null or empty branch roles give false; otherwise any single match is enough, e.g. branch
        // [x] against configured [x, y] returns true.
        if (branchCredentials != null && branchCredentials.roles != null) {
            if(branchCredentials.roles.isEmpty()) {
                return false;
            }
            List<String> roles = branchCredentials.roles;
            for(String role : roles) {
                if ( this.roles.contains(role) ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The interface Login result.
     */
    public interface LoginResult {
        /**
         * On success.
         *
         * @param idToken the id token
         */
        void success(String idToken);

        /**
         * On failure.
         *
         * @param exception the exception
         */
        void failure(AuthenticationException exception);
    }

    /**
     * The interface Logout result.
     */
    public interface LogoutResult {
        /**
         * On success.
         */
        void success();

        /**
         * On failure.
         *
         * @param exception the exception
         */
        void failure(AuthenticationException exception);
    }

    /**
     * The interface Branch user info result.
     */
    public interface BranchUserInfoResult {

        /**
         * On success.
         */
        void success(List<String> roles, String branchUserId, String branchToken);

        /**
         * On failure.
         *
         * @param exception the exception
         */
        void failure(Throwable exception);
    }

    interface AuthenticatorResult {
        void success();
        void fail();
    }

    public void getIdTokenDirectRegister(Context context, LoginResult loginResult) {
        authRepository.getIdTokenDirectRegister(context, loginResult);
    }

    /**
     * Cancelling a unique name with no scheduled work does nothing, so this is harmless to call
     * every time.
     */
    private void cancelDeprecatedWorkers(final Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork(PeriodicRequestName.DEPRECATED_AUTH_ONE_DAY.uniqueWorkName);
        workManager.cancelUniqueWork(PeriodicRequestName.DEPRECATED_LIMITED_ONE_DAY.uniqueWorkName);
        workManager.cancelUniqueWork(PeriodicRequestName.DEPRECATED_LIMITED_FIVE_DAY.uniqueWorkName);
    }

    /**
     * The type Builder.
     */
    public static final class Builder {

        /**
         * The constructor sets the optional strings to empty values; the setters ignore empty
         * input, so a later empty call never clears an earlier value.
         */
        private Context context;
        private FirebaseAnalytics firebaseAnalytics;
        private String scheme;
        private String connectionName;
        private String device;
        private String userAgent;
        private String oneIdHost;
        private String idTokenIssuer;

        private ArrayList<String> entitlements;


        /**
         * Instantiates a new builder.
         *
         * @param applicationContext the application context
         * @param applicationId the application id / scheme
         * @param connName the connection name
         */
        public Builder(Context applicationContext, String applicationId, String connName) {
            this.context = applicationContext;
            this.scheme = applicationId;
            this.connectionName = connName;
            this.device = "";
            this.userAgent = "";
            this.oneIdHost = "";
            this.idTokenIssuer = "";
            this.entitlements = new ArrayList<>();
        }

        /**
         * Set Default entitlements
         *
         * @param roles the roles
         * @return the builder
         */
        public Builder setEntitlements(List<String> roles) {
            // Replaces rather than appends to the previous roles; a null list makes addAll throw.
            this.entitlements.clear();
            this.entitlements.addAll(roles);
            return this;
        }

        public Builder setDevice(String device) {
            if (!TextUtils.isEmpty(device)) {
                this.device = device;
            }
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            if (!TextUtils.isEmpty(userAgent)) {
                this.userAgent = userAgent;
            }

            return this;
        }

        public Builder setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
            // Metrics are set up immediately with the supplied instance; if none is ever supplied,
            // build sets them up with null instead.
            if (firebaseAnalytics != null) {
                this.firebaseAnalytics = firebaseAnalytics;
                DjAuthMetrics.init(this.firebaseAnalytics, this.context);
            }
            return this;
        }

        public Builder setOneIdHost(String oneIdHost) {
            if (!TextUtils.isEmpty(oneIdHost)) {
                this.oneIdHost = oneIdHost;
            }
            return this;
        }

        public Builder setIdTokenIssuer(String idTokenIssuer) {
            if (!TextUtils.isEmpty(idTokenIssuer)) {
                this.idTokenIssuer = idTokenIssuer;
            }
            return this;
        }

        /**
         * Build authenticator .
         *
         * @return the authenticator
         * @throws IllegalArgumentException the illegal argument exception
         */
        public Authenticator build() throws IllegalArgumentException {
            // Checks run in this order and the first failure is thrown, so an empty scheme is
            // reported before a missing connection name or issuer.
            if (this.context == null) {
                throw new IllegalArgumentException("Context is null");
            }

            if (TextUtils.isEmpty(this.scheme)) {
                throw new IllegalArgumentException("Invalid Application ID/Scheme");
            }

            if (TextUtils.isEmpty(this.connectionName)) {
                throw new IllegalArgumentException("Invalid Connection Name");
            }

            // The issuer has an optional-looking setter but is required here, so setIdTokenIssuer
            // must be called before build.
            if (TextUtils.isEmpty(this.idTokenIssuer)) {
                throw new IllegalArgumentException("idTokenIssuer required for Id Token validation");
            }

            if (this.firebaseAnalytics == null) {
                DjAuthMetrics.init(null, this.context);
            }

            // The branch service receives oneIdHost, which is an empty string if setOneIdHost was
            // never given a non-empty value.
            Auth0 auth = DjAuth0Service.buildAuth0(this.context);
            AuthRepository authRepository = AuthRepository.getInstance(
                    DjCredentialStore.getInstance(this.context),
                    DjAuth0Service.getInstance(
                            auth,
                            this.scheme,
                            this.connectionName,
                            this.device,
                            this.userAgent,
                            this.idTokenIssuer
                    ),
                    DjBranchAuthService.getInstance(this.oneIdHost)
            );

            // The Builder's entitlements list is passed directly, sharing it with the new
            // Authenticator.
            return new Authenticator(authRepository, this.entitlements, this.scheme, this.connectionName, this.device, this.userAgent, this.idTokenIssuer);
        }

    }
}
