/*
 * Supplies SetBannerLastDateShowed objects by giving MarketingBannerModule a
 * MarketingBannerRepository from repositoryProvider. It has the same shape as the other use case
 * factories here: a stored module and provider, a get that resolves the repository, and a static
 * method that calls the module and refuses null.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;
import com.lanvodex.ibdapp.main.banner.domain.usecase.SetBannerLastDateShowed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_SetBannerLastDateShowedProviderFactory implements Factory<SetBannerLastDateShowed> {
  private final MarketingBannerModule module;

  private final Provider<MarketingBannerRepository> repositoryProvider;

  public MarketingBannerModule_SetBannerLastDateShowedProviderFactory(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetBannerLastDateShowed get() {
    // The repository is resolved per call, so whether it is fresh or shared depends on what
    // repositoryProvider returns.
    return setBannerLastDateShowedProvider(module, repositoryProvider.get());
  }

  public static MarketingBannerModule_SetBannerLastDateShowedProviderFactory create(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    return new MarketingBannerModule_SetBannerLastDateShowedProviderFactory(module, repositoryProvider);
  }

  public static SetBannerLastDateShowed setBannerLastDateShowedProvider(MarketingBannerModule instance,
      MarketingBannerRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.setBannerLastDateShowedProvider(repository));
  }
}
