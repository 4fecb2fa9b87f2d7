/*
 * Supplies the Auth0 object by calling FrameworkModule.providerAuth0, which takes no other inputs.
 * Each get() calls the module again, and a null result throws NullPointerException.
 */
package com.lanvodex.ibdapp.di;

import com.auth0.android.Auth0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkModule_ProviderAuth0Factory implements Factory<Auth0> {
  private final FrameworkModule module;

  public FrameworkModule_ProviderAuth0Factory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public Auth0 get() {
    return providerAuth0(module);
  }

  public static FrameworkModule_ProviderAuth0Factory create(FrameworkModule module) {
    return new FrameworkModule_ProviderAuth0Factory(module);
  }

  /**
   * Static form of get() that can be called with only a module instance.
   */
  public static Auth0 providerAuth0(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerAuth0());
  }
}
