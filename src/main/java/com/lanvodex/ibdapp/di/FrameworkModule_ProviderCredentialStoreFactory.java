/*
 * Supplies a CredentialStore built by FrameworkModule.providerCredentialStore from the Application
 * taken from its provider. The Application is read on each get(), not at construction, and a null
 * store throws NullPointerException.
 */
package com.lanvodex.ibdapp.di;

import android.app.Application;

import com.evvidor.authlib.storage.CredentialStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderCredentialStoreFactory implements Factory<CredentialStore> {
  private final FrameworkModule module;

  /**
   * Held as a provider so the Application is obtained only when a store is requested.
   */
  private final Provider<Application> appProvider;

  public FrameworkModule_ProviderCredentialStoreFactory(FrameworkModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CredentialStore get() {
    return providerCredentialStore(module, appProvider.get());
  }

  public static FrameworkModule_ProviderCredentialStoreFactory create(FrameworkModule module,
      Provider<Application> appProvider) {
    return new FrameworkModule_ProviderCredentialStoreFactory(module, appProvider);
  }

  /**
   * Static form of get() for callers that already hold the Application.
   */
  public static CredentialStore providerCredentialStore(FrameworkModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providerCredentialStore(app));
  }
}
