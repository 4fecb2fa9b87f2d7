/*
 * Builds GetMarketingBannerConfig use cases for Dagger. get resolves the stored
 * MarketingBannerRepository provider on each call and hands the repository to newInstance, which
 * calls the constructor. create only stores the provider, so no repository is requested until get
 * runs.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMarketingBannerConfig_Factory implements Factory<GetMarketingBannerConfig> {
  private final Provider<MarketingBannerRepository> repositoryProvider;

  public GetMarketingBannerConfig_Factory(Provider<MarketingBannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketingBannerConfig get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMarketingBannerConfig_Factory create(
      Provider<MarketingBannerRepository> repositoryProvider) {
    return new GetMarketingBannerConfig_Factory(repositoryProvider);
  }

  public static GetMarketingBannerConfig newInstance(MarketingBannerRepository repository) {
    return new GetMarketingBannerConfig(repository);
  }
}
