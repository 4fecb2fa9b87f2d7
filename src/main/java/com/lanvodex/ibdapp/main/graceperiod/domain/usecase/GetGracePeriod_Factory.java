/*
 * Builds GetGracePeriod use cases for Dagger. get() asks the stored provider for a
 * GracePeriodRepository and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.lanvodex.ibdapp.main.graceperiod.domain.usecase;

import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetGracePeriod_Factory implements Factory<GetGracePeriod> {
  private final Provider<GracePeriodRepository> repositoryProvider;

  public GetGracePeriod_Factory(Provider<GracePeriodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGracePeriod get() {
    // A new GetGracePeriod is built on every call, even when the provider returns the same
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetGracePeriod_Factory create(Provider<GracePeriodRepository> repositoryProvider) {
    return new GetGracePeriod_Factory(repositoryProvider);
  }

  public static GetGracePeriod newInstance(GracePeriodRepository repository) {
    return new GetGracePeriod(repository);
  }
}
