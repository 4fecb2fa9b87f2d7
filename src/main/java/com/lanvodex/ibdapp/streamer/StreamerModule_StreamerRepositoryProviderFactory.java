/*
 * Supplies the StreamWrapperRepository binding to Dagger by calling streamerRepositoryProvider()
 * on the StreamerModule given at construction. Each get() calls that module method again.
 * Preconditions.checkNotNullFromProvides throws if the method returns null.
 */
package com.lanvodex.ibdapp.streamer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamerModule_StreamerRepositoryProviderFactory implements Factory<StreamWrapperRepository> {
  private final StreamerModule module;

  public StreamerModule_StreamerRepositoryProviderFactory(StreamerModule module) {
    this.module = module;
  }

  @Override
  public StreamWrapperRepository get() {
    return streamerRepositoryProvider(module);
  }

  public static StreamerModule_StreamerRepositoryProviderFactory create(StreamerModule module) {
    return new StreamerModule_StreamerRepositoryProviderFactory(module);
  }

  // Static, so a caller holding a module can get the repository without creating a factory
  // instance.
  public static StreamWrapperRepository streamerRepositoryProvider(StreamerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.streamerRepositoryProvider());
  }
}
