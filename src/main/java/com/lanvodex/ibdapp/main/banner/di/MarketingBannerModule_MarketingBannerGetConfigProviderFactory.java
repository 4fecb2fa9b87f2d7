/*
 * Supplies GetMarketingBannerConfig objects from MarketingBannerModule, feeding it the
 * MarketingBannerRepository held by repositoryProvider. create stores the module and the provider,
 * and each get resolves the repository and passes it through the static helper to the module.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;
import com.lanvodex.ibdapp.main.banner.domain.usecase.GetMarketingBannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_MarketingBannerGetConfigProviderFactory implements Factory<GetMarketingBannerConfig> {
  private final MarketingBannerModule module;

  private final Provider<MarketingBannerRepository> repositoryProvider;

  public MarketingBannerModule_MarketingBannerGetConfigProviderFactory(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketingBannerConfig get() {
    return marketingBannerGetConfigProvider(module, repositoryProvider.get());
  }

  /**
   * Works like the constructor: it only stores the arguments and resolves nothing until get is
   * called.
   */
  public static MarketingBannerModule_MarketingBannerGetConfigProviderFactory create(
      MarketingBannerModule module, Provider<MarketingBannerRepository> repositoryProvider) {
    return new MarketingBannerModule_MarketingBannerGetConfigProviderFactory(module, repositoryProvider);
  }

  public static GetMarketingBannerConfig marketingBannerGetConfigProvider(
      MarketingBannerModule instance, MarketingBannerRepository repository) {
    // A null from the module method ends here with a NullPointerException instead of reaching a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerGetConfigProvider(repository));
  }
}
