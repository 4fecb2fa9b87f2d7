/*
 * Builds CheckBannerAvailability use cases for Dagger. Each call to get asks the stored provider
 * for a MarketingBannerRepository and passes it to newInstance, so every call returns a new use
 * case. The static create wraps a provider without resolving it, and newInstance builds directly
 * from a repository.
 */
package com.lanvodex.ibdapp.main.banner.domain.usecase;

import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckBannerAvailability_Factory implements Factory<CheckBannerAvailability> {
  private final Provider<MarketingBannerRepository> repositoryProvider;

  public CheckBannerAvailability_Factory(
      Provider<MarketingBannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckBannerAvailability get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckBannerAvailability_Factory create(
      Provider<MarketingBannerRepository> repositoryProvider) {
    return new CheckBannerAvailability_Factory(repositoryProvider);
  }

  public static CheckBannerAvailability newInstance(MarketingBannerRepository repository) {
    return new CheckBannerAvailability(repository);
  }
}
