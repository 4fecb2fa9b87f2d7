/*
 * Builds a UACAnalytics for Dagger by calling the UacModuleIBD module with a UACClient. get()
 * resolves that client from its provider on each call. The static helper makes the same module
 * call with a client that is already resolved.
 */
package com.lanvodex.ibdapp.frameworks.uac.di;

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.frameworks.uac.UACClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UacModuleIBD_ProvideUACAnalyticsFactory implements Factory<UACAnalytics> {
  private final UacModuleIBD module;

  private final Provider<UACClient> uacClientProvider;

  public UacModuleIBD_ProvideUACAnalyticsFactory(UacModuleIBD module,
      Provider<UACClient> uacClientProvider) {
    this.module = module;
    this.uacClientProvider = uacClientProvider;
  }

  @Override
  public UACAnalytics get() {
    // The client is resolved before the module method runs, so a failure inside that provider
    // stops the call first.
    return provideUACAnalytics(module, uacClientProvider.get());
  }

  public static UacModuleIBD_ProvideUACAnalyticsFactory create(UacModuleIBD module,
      Provider<UACClient> uacClientProvider) {
    return new UacModuleIBD_ProvideUACAnalyticsFactory(module, uacClientProvider);
  }

  public static UACAnalytics provideUACAnalytics(UacModuleIBD instance, UACClient uacClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // analytics object is not handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideUACAnalytics(uacClient));
  }
}
