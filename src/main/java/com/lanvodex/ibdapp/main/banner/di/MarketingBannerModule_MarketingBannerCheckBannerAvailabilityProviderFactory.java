/*
 * Supplies CheckBannerAvailability objects by asking MarketingBannerModule to build one from a
 * MarketingBannerRepository taken from a provider. get resolves the repository and hands it to the
 * static method, which calls the module and rejects a null result.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;
import com.lanvodex.ibdapp.main.banner.domain.usecase.CheckBannerAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_MarketingBannerCheckBannerAvailabilityProviderFactory implements Factory<CheckBannerAvailability> {
  private final MarketingBannerModule module;

  private final Provider<MarketingBannerRepository> repositoryProvider;

  public MarketingBannerModule_MarketingBannerCheckBannerAvailabilityProviderFactory(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is resolved anew on every call, and the module decides what comes back. This
   * class keeps no instance between calls.
   */
  @Override
  public CheckBannerAvailability get() {
    return marketingBannerCheckBannerAvailabilityProvider(module, repositoryProvider.get());
  }

  public static MarketingBannerModule_MarketingBannerCheckBannerAvailabilityProviderFactory create(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    return new MarketingBannerModule_MarketingBannerCheckBannerAvailabilityProviderFactory(module, repositoryProvider);
  }

  public static CheckBannerAvailability marketingBannerCheckBannerAvailabilityProvider(
      MarketingBannerModule instance, MarketingBannerRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerCheckBannerAvailabilityProvider(repository));
  }
}
