/*
 * Builds the LoginClient. get() pulls an Application, an AuthenticationAPIClient, an
 * AuthRepository and an Authenticator from four providers and passes them to
 * FrameworkModule.providerLoginManager. All four are resolved again on every call, and the
 * returned client is null-checked before it is handed back.
 */
package com.lanvodex.ibdapp.di;

import android.app.Application;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.evvidor.authlib.Authenticator;
import com.evvidor.authlib.repository.AuthRepository;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderLoginManagerFactory implements Factory<LoginClient> {
  private final FrameworkModule module;

  private final Provider<Application> appProvider;

  private final Provider<AuthenticationAPIClient> apiClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * All providers are only stored here; none of them is queried until get() runs.
   */
  public FrameworkModule_ProviderLoginManagerFactory(FrameworkModule module,
      Provider<Application> appProvider, Provider<AuthenticationAPIClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiClientProvider = apiClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public LoginClient get() {
    // Providers are queried in argument order: the Application, then the API client, then the
    // repository, then the authenticator. If an earlier provider throws, the later ones are never
    // called.
    return providerLoginManager(module, appProvider.get(), apiClientProvider.get(), authRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static FrameworkModule_ProviderLoginManagerFactory create(FrameworkModule module,
      Provider<Application> appProvider, Provider<AuthenticationAPIClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new FrameworkModule_ProviderLoginManagerFactory(module, appProvider, apiClientProvider, authRepositoryProvider, authenticatorProvider);
  }

  /**
   * Static variant that takes dependencies that are already resolved, so no provider is consulted.
   */
  public static LoginClient providerLoginManager(FrameworkModule instance, Application app,
      AuthenticationAPIClient apiClient, AuthRepository authRepository,
      Authenticator authenticator) {
    // A null LoginClient from the module method raises a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providerLoginManager(app, apiClient, authRepository, authenticator));
  }
}
