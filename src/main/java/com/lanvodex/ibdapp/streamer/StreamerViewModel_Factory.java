/*
 * Builds a StreamerViewModel for Dagger. get() asks the held Provider for a
 * StreamWrapperRepository and passes it to newInstance, which calls the constructor. Every get()
 * yields a new view model. Whether the repository is shared depends on the provider passed to
 * create.
 */
package com.lanvodex.ibdapp.streamer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamerViewModel_Factory implements Factory<StreamerViewModel> {
  private final Provider<StreamWrapperRepository> streamerRepositoryProvider;

  public StreamerViewModel_Factory(Provider<StreamWrapperRepository> streamerRepositoryProvider) {
    this.streamerRepositoryProvider = streamerRepositoryProvider;
  }

  @Override
  public StreamerViewModel get() {
    return newInstance(streamerRepositoryProvider.get());
  }

  public static StreamerViewModel_Factory create(
      Provider<StreamWrapperRepository> streamerRepositoryProvider) {
    return new StreamerViewModel_Factory(streamerRepositoryProvider);
  }

  public static StreamerViewModel newInstance(StreamWrapperRepository streamerRepository) {
    return new StreamerViewModel(streamerRepository);
  }
}
