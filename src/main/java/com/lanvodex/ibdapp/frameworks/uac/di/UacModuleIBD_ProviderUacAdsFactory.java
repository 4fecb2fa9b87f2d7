/*
 * Supplies UacAds to Dagger by calling the module's no-argument providerUacAds on each get(). The
 * static helper makes the same call and turns a null result into a NullPointerException.
 */
package com.lanvodex.ibdapp.frameworks.uac.di;

import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UacModuleIBD_ProviderUacAdsFactory implements Factory<UacAds> {
  private final UacModuleIBD module;

  public UacModuleIBD_ProviderUacAdsFactory(UacModuleIBD module) {
    this.module = module;
  }

  @Override
  public UacAds get() {
    return providerUacAds(module);
  }

  public static UacModuleIBD_ProviderUacAdsFactory create(UacModuleIBD module) {
    return new UacModuleIBD_ProviderUacAdsFactory(module);
  }

  public static UacAds providerUacAds(UacModuleIBD instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerUacAds());
  }
}
