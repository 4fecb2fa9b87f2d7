/*
 * Builds SetBannerLastDateShowed use cases for Dagger. Every get pulls a repository from the
 * stored provider and builds a new use case through newInstance. create wraps the provider without
 * touching it. newInstance can also be called directly when a MarketingBannerRepository is already
 * at hand.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetBannerLastDateShowed_Factory implements Factory<SetBannerLastDateShowed> {
  private final Provider<MarketingBannerRepository> repositoryProvider;

  public SetBannerLastDateShowed_Factory(
      Provider<MarketingBannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetBannerLastDateShowed get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetBannerLastDateShowed_Factory create(
      Provider<MarketingBannerRepository> repositoryProvider) {
    return new SetBannerLastDateShowed_Factory(repositoryProvider);
  }

  public static SetBannerLastDateShowed newInstance(MarketingBannerRepository repository) {
    return new SetBannerLastDateShowed(repository);
  }
}
