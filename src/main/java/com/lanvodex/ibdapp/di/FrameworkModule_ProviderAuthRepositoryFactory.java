/*
 * Assembles an AuthRepository from a CredentialStore and an Auth0Service. Both come from providers
 * that are read inside get(), so constructing the factory does no work. The module method
 * providerAuthRepository builds the repository, and its result is null-checked.
 */
package com.lanvodex.ibdapp.di;

import com.evvidor.authlib.repository.AuthRepository;
import com.evvidor.authlib.service.Auth0Service;
import com.evvidor.authlib.storage.CredentialStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderAuthRepositoryFactory implements Factory<AuthRepository> {
  private final FrameworkModule module;

  /**
   * Queried first on each get(), before the Auth0Service provider, because Java evaluates
   * arguments left to right.
   */
  private final Provider<CredentialStore> credentialStoreProvider;

  private final Provider<Auth0Service> auth0ServiceProvider;

  public FrameworkModule_ProviderAuthRepositoryFactory(FrameworkModule module,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<Auth0Service> auth0ServiceProvider) {
    this.module = module;
    this.credentialStoreProvider = credentialStoreProvider;
    this.auth0ServiceProvider = auth0ServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call fetches values from both providers again; whether they return shared instances
    // depends on the providers that were supplied to create.
    return providerAuthRepository(module, credentialStoreProvider.get(), auth0ServiceProvider.get());
  }

  public static FrameworkModule_ProviderAuthRepositoryFactory create(FrameworkModule module,
      Provider<CredentialStore> credentialStoreProvider,
      Provider<Auth0Service> auth0ServiceProvider) {
    return new FrameworkModule_ProviderAuthRepositoryFactory(module, credentialStoreProvider, auth0ServiceProvider);
  }

  public static AuthRepository providerAuthRepository(FrameworkModule instance,
      CredentialStore credentialStore, Auth0Service auth0Service) {
    // A null repository from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerAuthRepository(credentialStore, auth0Service));
  }
}
