/*
 * Produces an Authenticator from the Application and an AuthRepository through
 * FrameworkModule.providerAuthenticator. The repository is obtained from its provider on each
 * get(), so any work that provider does happens at that moment. The result is null-checked before
 * it is returned.
 */
package com.lanvodex.ibdapp.di;

import android.app.Application;

import com.evvidor.authlib.Authenticator;
import com.evvidor.authlib.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderAuthenticatorFactory implements Factory<Authenticator> {
  private final FrameworkModule module;

  private final Provider<Application> appProvider;

  /**
   * Queried after the Application provider on each call, because Java evaluates arguments left to
   * right.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public FrameworkModule_ProviderAuthenticatorFactory(FrameworkModule module,
      Provider<Application> appProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public Authenticator get() {
    return providerAuthenticator(module, appProvider.get(), authRepositoryProvider.get());
  }

  public static FrameworkModule_ProviderAuthenticatorFactory create(FrameworkModule module,
      Provider<Application> appProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FrameworkModule_ProviderAuthenticatorFactory(module, appProvider, authRepositoryProvider);
  }

  public static Authenticator providerAuthenticator(FrameworkModule instance, Application app,
      AuthRepository authRepository) {
    // A null result from the module method is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providerAuthenticator(app, authRepository));
  }
}
