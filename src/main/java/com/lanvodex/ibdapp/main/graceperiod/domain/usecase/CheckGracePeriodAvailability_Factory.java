/*
 * Builds CheckGracePeriodAvailability use cases for Dagger. get() asks the stored provider for a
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
public final class CheckGracePeriodAvailability_Factory implements Factory<CheckGracePeriodAvailability> {
  private final Provider<GracePeriodRepository> repositoryProvider;

  public CheckGracePeriodAvailability_Factory(Provider<GracePeriodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckGracePeriodAvailability get() {
    // A new use case object is built on every call; the repository is shared only if the provider
    // returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static CheckGracePeriodAvailability_Factory create(
      Provider<GracePeriodRepository> repositoryProvider) {
    return new CheckGracePeriodAvailability_Factory(repositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without a provider.
  public static CheckGracePeriodAvailability newInstance(GracePeriodRepository repository) {
    return new CheckGracePeriodAvailability(repository);
  }
}
