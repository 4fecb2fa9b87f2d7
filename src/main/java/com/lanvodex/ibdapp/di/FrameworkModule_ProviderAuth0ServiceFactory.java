/*
 * Creates an Auth0Service from the Application and an Auth0 object. Both are pulled from providers
 * at get() time and passed to FrameworkModule.providerAuth0Service, and the result is null-checked
 * before it is returned.
 */
package com.lanvodex.ibdapp.di;

import android.app.Application;

import com.auth0.android.Auth0;
import com.evvidor.authlib.service.Auth0Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProviderAuth0ServiceFactory implements Factory<Auth0Service> {
  private final FrameworkModule module;

  private final Provider<Application> appProvider;

  private final Provider<Auth0> auth0Provider;

  public FrameworkModule_ProviderAuth0ServiceFactory(FrameworkModule module,
      Provider<Application> appProvider, Provider<Auth0> auth0Provider) {
    this.module = module;
    this.appProvider = appProvider;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public Auth0Service get() {
    // Java evaluates arguments left to right, so on each call the Application provider is queried
    // before the Auth0 provider.
    return providerAuth0Service(module, appProvider.get(), auth0Provider.get());
  }

  public static FrameworkModule_ProviderAuth0ServiceFactory create(FrameworkModule module,
      Provider<Application> appProvider, Provider<Auth0> auth0Provider) {
    return new FrameworkModule_ProviderAuth0ServiceFactory(module, appProvider, auth0Provider);
  }

  public static Auth0Service providerAuth0Service(FrameworkModule instance, Application app,
      Auth0 auth0) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providerAuth0Service(app, auth0));
  }
}
