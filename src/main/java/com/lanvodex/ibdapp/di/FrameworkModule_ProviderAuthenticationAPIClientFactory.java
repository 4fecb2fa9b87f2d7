/*
 * Supplies an AuthenticationAPIClient built by FrameworkModule.providerAuthenticationAPIClient
 * from the Auth0 object that its provider returns. The Auth0 provider is consulted on every get(),
 * and a null client causes a NullPointerException.
 */
package com.lanvodex.ibdapp.di;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderAuthenticationAPIClientFactory implements Factory<AuthenticationAPIClient> {
  private final FrameworkModule module;

  /**
   * Stored without being resolved; the provider is not read until a client is requested.
   */
  private final Provider<Auth0> auth0Provider;

  public FrameworkModule_ProviderAuthenticationAPIClientFactory(FrameworkModule module,
      Provider<Auth0> auth0Provider) {
    this.module = module;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public AuthenticationAPIClient get() {
    return providerAuthenticationAPIClient(module, auth0Provider.get());
  }

  public static FrameworkModule_ProviderAuthenticationAPIClientFactory create(
      FrameworkModule module, Provider<Auth0> auth0Provider) {
    return new FrameworkModule_ProviderAuthenticationAPIClientFactory(module, auth0Provider);
  }

  public static AuthenticationAPIClient providerAuthenticationAPIClient(FrameworkModule instance,
      Auth0 auth0) {
    // Static variant that takes an Auth0 that has already been resolved, so no provider is
    // consulted.
    return Preconditions.checkNotNullFromProvides(instance.providerAuthenticationAPIClient(auth0));
  }
}
