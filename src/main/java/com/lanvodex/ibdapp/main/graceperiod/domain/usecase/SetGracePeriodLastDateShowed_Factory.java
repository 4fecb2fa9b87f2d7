/*
 * Builds SetGracePeriodLastDateShowed use cases for Dagger. get() asks the stored provider for a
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
public final class SetGracePeriodLastDateShowed_Factory implements Factory<SetGracePeriodLastDateShowed> {
  private final Provider<GracePeriodRepository> repositoryProvider;

  public SetGracePeriodLastDateShowed_Factory(
      Provider<GracePeriodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetGracePeriodLastDateShowed get() {
    // A new use case object is built on every call; the repository is shared only if the provider
    // returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static SetGracePeriodLastDateShowed_Factory create(
      Provider<GracePeriodRepository> repositoryProvider) {
    return new SetGracePeriodLastDateShowed_Factory(repositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without a provider.
  public static SetGracePeriodLastDateShowed newInstance(GracePeriodRepository repository) {
    return new SetGracePeriodLastDateShowed(repository);
  }
}
