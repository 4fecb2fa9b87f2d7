/*
 * Dagger module wiring Auth0 and the authentication library into a chain of singletons. The Auth0
 * instance feeds both the Auth0 service and the API client; the credential store and that service
 * feed the auth repository; the repository feeds the authenticator. LoginClient then combines the
 * application, the API client, the repository and the authenticator. Building the authenticator
 * also stores it on OkHttpUtils, so that field is set only once something first injects
 * Authenticator or LoginClient.
 */
package com.lanvodex.ibdapp.di

import android.app.Application

import com.RuntimeBuildConfig
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.evvidor.authlib.Authenticator
import com.evvidor.authlib.repository.AuthRepository
import com.evvidor.authlib.service.Auth0Service
import com.evvidor.authlib.service.DjAuth0Service
import com.evvidor.authlib.storage.CredentialStore
import com.evvidor.authlib.storage.DjCredentialStore
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.frameworks.oneid.AuthenticatorIBD
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient
import com.lanvodex.ibdapp.utils.OkHttpUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FrameworkModule {

    @Singleton
    @Provides
    fun providerAuth0(): Auth0 {
        return DjAuth0Service.buildAuth0(RuntimeBuildConfig.COM_AUTH0_CLIENT_ID, RuntimeBuildConfig.COM_AUTH0_DOMAIN)
    }

    @Singleton
    @Provides
    fun providerAuth0Service(app: Application, auth0: Auth0): Auth0Service {
        // The scheme comes from the app's string resources; the other literals are passed
        // unchanged and match those given to AuthenticatorIBD below.
        return DjAuth0Service.getInstance(
            auth0,
            app.getString(R.string.com_auth0_scheme),
            "DJldap",
            "ibd-android",
            "AuthLib Sample Application 2.0",
            RuntimeBuildConfig.ONE_ID_TOKEN_ISSUER
        )
    }

    @Singleton
    @Provides
    fun providerAuthenticationAPIClient(auth0: Auth0) = AuthenticationAPIClient(auth0)

    @Singleton
    @Provides
    fun providerCredentialStore(app: Application): CredentialStore {
        return DjCredentialStore.getInstance(app)
    }

    @Singleton
    @Provides
    fun providerAuthRepository(credentialStore: CredentialStore, auth0Service: Auth0Service): AuthRepository {
        return AuthRepository.getInstance(credentialStore, auth0Service, null)
    }

    @Singleton
    @Provides
    fun providerAuthenticator(app: Application, authRepository: AuthRepository): Authenticator {
        val authenticator = AuthenticatorIBD(
            authRepository,
            ArrayList(),
            app.getString(R.string.com_auth0_scheme),
            "DJldap",
            "ibd-android",
            "AuthLib Sample Application 2.0",
            RuntimeBuildConfig.ONE_ID_TOKEN_ISSUER
        )
        // Runs once per component because of @Singleton; code that reads OkHttpUtils.authenticator
        // before this provider runs sees whatever value the field held earlier.
        OkHttpUtils.authenticator = authenticator
        return authenticator
    }

    @Singleton
    @Provides
    fun providerLoginManager(app: Application, apiClient: AuthenticationAPIClient, authRepository: AuthRepository, authenticator: Authenticator): LoginClient {
        // The cast requires the injected Application to be MyApplication; any other type throws
        // ClassCastException.
        return LoginClient(app as MyApplication, apiClient, authRepository, authenticator)
    }
}
