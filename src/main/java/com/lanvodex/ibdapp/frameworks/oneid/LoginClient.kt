/*
 * Drives sign-in through a web login or an email and password, then exchanges the resulting ID
 * token for an IBD auth cookie. The result of that exchange comes back to this class as a
 * LoginRequest.LoginCallback. It is then fanned out to every registered listener. On success it
 * also stores entitlements, trial status and token claims in UserProfile. Logout calls the server
 * and the authenticator separately, and resets the app whichever way the server call ends.
 */
package com.lanvodex.ibdapp.frameworks.oneid

import android.app.Activity
import android.util.Log
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.evvidor.advertisement.di.UACModule
import com.evvidor.authlib.Authenticator
import com.evvidor.authlib.repository.AuthRepository
import com.evvidor.authlib.service.DjAuthApiCallback
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.LoginRequest
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.model.LoginResponseBean
import com.lanvodex.ibdapp.qualtrics.QualtricsManager
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.NotificationCenter
import javax.inject.Inject

class LoginClient @Inject constructor(
        private val myApplication: MyApplication,
        private val apiClient: AuthenticationAPIClient,
        private val authRepository: AuthRepository,
        private val authenticator: Authenticator) : LoginRequest.LoginCallback {

    private val logTag = javaClass.simpleName

    /**
     * Listeners receiving login results; since this is a set, adding the same listener twice still
     * notifies it only once.
     */
    private val loginCallbacks = HashSet<LoginRequest.LoginCallback>()

    companion object {
        // Space-separated OAuth scopes sent with the password login; offline_access asks for a
        // refresh token.
        const val AUTH_SCOPE = "djid suuid openid given_name family_name email uuid trackid roles offline_access"
        const val UI_LOCALE = "en-us-x-ibd-0-7"
        const val CONNECTION_NAME = "DJldap"
        const val DEVICE = "ibd-android"
        const val USER_AGENT = "AuthLib Sample Application 2.0"
    }

    fun logIn(activity: Activity) {
        // On success only a notification is pushed and the cookie exchange starts; the outcome
        // reaches listeners later through onLoggedIn or onLoginFailed on this client.
        authenticator.webLogin(activity, UI_LOCALE, object : Authenticator.LoginResult {
            override fun success(idToken: String) {
                NotificationCenter.pushNotification("ONE_ID_ON_LOGIN_NOTIFICATION")
                getLoginCookieByOneID(callback = this@LoginClient)
            }

            override fun failure(error: AuthenticationException?) {
                // A failure without an exception is reported as an empty string, not null.
                onLoginFailed(error?.description ?: "")
                Log.e(logTag, error?.message ?: "")
            }
        })
    }

    fun logInWithPassword(email: String, password: String) {
        apiClient.login(email, password)
                .setDevice(DEVICE)
                .setScope(AUTH_SCOPE)
                .start(object : DjAuthApiCallback<Credentials>() {

                    override fun onSuccess(payload: Credentials?) {
                        NotificationCenter.pushNotification("ONE_ID_ON_LOGIN_NOTIFICATION")
                        Log.d(logTag, "Background auth refresh successful")
                        // A null payload stops here, with neither a cookie request nor a failure
                        // reported to listeners.
                        payload?.let {
                            authRepository.saveCredentials(it)
                            getLoginCookieByOneID(callback = this@LoginClient)
                        }

                    }

                    // A deferred result reports failure but keeps the stored credentials; only
                    // onError below clears them.
                    override fun onDefer(error: AuthenticationException?) {
                        Log.e(logTag, "Refresh deferred; not clearing Credentials ${error?.message}")
                        onLoginFailed(error?.description ?: "")
                    }

                    override fun onError(error: AuthenticationException) {
                        Log.e(logTag, "Refresh failed; clearing Credentials ${error.message}")
                        onLoginFailed(error.description)
                        authRepository.clearCredentialStore()
                    }
                })
    }

    fun logout(onLogout: (String) -> Unit) {
        // The server logout and the authenticator logout run independently. Whichever way the
        // server call ends, the app is reset, onLogout gets a message and Qualtrics is initialized
        // again.
        LoginRequest.send("logout", null, {
            LoginUtils.resetApp(myApplication)
            onLogout(myApplication.getString(R.string.logout_success))
            QualtricsManager.initialize()
        }, {
            LoginUtils.resetApp(myApplication)
            onLogout(it?.message ?: myApplication.getString(R.string.logout_failed))
            QualtricsManager.initialize()
        })
        authenticator.logout(object : Authenticator.LogoutResult {
            override fun success() {

            }

            // Only an authenticator failure clears the stored credentials; success needs no extra
            // work.
            override fun failure(error: AuthenticationException?) {
                authRepository.clearCredentialStore()
            }
        })

    }

    /**
     * With a valid ID token, background refresh is scheduled before the cookie is requested.
     * Without one, no request is made: purchase flows get a readable message and other callers get
     * a null error.
     */
    fun getLoginCookieByOneID(fromPurchase: Boolean = false, callback: LoginRequest.LoginCallback) {
        if (authenticator.hasValidIdToken()) {
            authenticator.scheduleBackgroundRefresh(myApplication)
            LoginRequest.getIBDAuthCookie(myApplication, authenticator.idToken, callback)
        } else if (fromPurchase) {
            callback.onLoginFailed(myApplication.getString(R.string.login_from_purchase_failed))
        } else {
            callback.onLoginFailed(null)
        }
    }


    /**
     * Does nothing for a null response. Otherwise entitlements, trial flag and wamID come from the
     * server response, while name, email and ids come from token claims.
     */
    private fun saveIBDLoginData(data: LoginResponseBean?) {
        // Save the entitlements and get the user data from oneID
        data?.let { loginData ->
            UserProfile.updateEntitlements(loginData.entitlements)
            UserProfile.isTrialUser = loginData.isIBDTrialUser
            // A missing user id is stored as an empty string.
            UserProfile.wamID = loginData.userID ?: ""
            UserProfile.saveUserData(getUserData())
            saveTrackID()
        }
    }

    fun saveTrackID(){
        // The same trackid claim becomes the stored VXID and the id reported to analytics;
        // getUserData also copies it into vxid.
        var trackID = authenticator.getClaim("trackid")
        UserProfile.vxidManager().saveVXID(trackID)
        UACModule.analytics.onUserLoggedIn(trackID)
    }

    fun getUserData(): UserProfile.UserData {
        return UserProfile.UserData().also { user ->
            user.firstName = authenticator.getClaim("given_name")
            user.lastName = authenticator.getClaim("family_name")
            user.email = authenticator.getClaim("email")
            user.uuid = authenticator.getClaim("uuid")
            user.vxid = authenticator.getClaim("trackid")
            user.mosaicIdentifier = authenticator.getClaim("djid")
        }
    }

    fun addLoginCallback(loginCallback: LoginRequest.LoginCallback) {
        loginCallbacks.add(loginCallback)
    }

    fun removeLoginCallback(loginCallback: LoginRequest.LoginCallback) {
        loginCallbacks.remove(loginCallback)
    }

    /**
     * Listeners are notified before saveIBDLoginData runs, so inside their callbacks UserProfile
     * still holds the previous entitlements and user data.
     */
    override fun onLoggedIn(loginResponse: LoginResponseBean) {
        loginCallbacks.forEach {
            it.onLoggedIn(loginResponse)
        }
        saveIBDLoginData(loginResponse)
    }

    /**
     * Failures are only passed on to listeners; nothing is stored or cleared here.
     */
    override fun onLoginFailed(error: String?) {
        loginCallbacks.forEach {
            it.onLoginFailed(error)
        }
    }
}
