/*
 * Dagger factory for the Retrofit service. It needs no inputs, so get() just calls the module
 * method, which builds a new Retrofit instance each time it runs; a single shared service depends
 * on the component scoping this binding.
 */
package com.lanvodex.ibdapp.main.graceperiod.di;

import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GracePeriodService binding through GracePeriodModule.gracePeriodServiceProvider.
 */
public final class GracePeriodModule_GracePeriodServiceProviderFactory implements Factory<GracePeriodService> {
  private final GracePeriodModule module;

  public GracePeriodModule_GracePeriodServiceProviderFactory(GracePeriodModule module) {
    this.module = module;
  }

  @Override
  public GracePeriodService get() {
    return gracePeriodServiceProvider(module);
  }

  public static GracePeriodModule_GracePeriodServiceProviderFactory create(GracePeriodModule module) {
    return new GracePeriodModule_GracePeriodServiceProviderFactory(module);
  }

  public static GracePeriodService gracePeriodServiceProvider(GracePeriodModule instance) {
    // Throws instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.gracePeriodServiceProvider());
  }
}
