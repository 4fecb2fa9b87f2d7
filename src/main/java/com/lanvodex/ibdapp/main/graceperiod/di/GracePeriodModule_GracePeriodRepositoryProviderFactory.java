/*
 * Dagger factory for GracePeriodRepository. get() pulls a remote and then a local data source from
 * their providers and passes both to the module method, which returns a GracePeriodRepositoryImp
 * as the interface. Because neither data source binding is scoped in the module, each get() builds
 * both sources and a new repository.
 */
package com.lanvodex.ibdapp.main.graceperiod.di;

import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodLocalDataSource;
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodRemoteDataSource;
import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GracePeriodRepository binding through GracePeriodModule.gracePeriodRepositoryProvider.
 */
public final class GracePeriodModule_GracePeriodRepositoryProviderFactory implements Factory<GracePeriodRepository> {
  private final GracePeriodModule module;

  /**
   * Supplies the remote source; asked again on every get().
   */
  private final Provider<GracePeriodRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the local source; asked again on every get().
   */
  private final Provider<GracePeriodLocalDataSource> localDataSourceProvider;

  public GracePeriodModule_GracePeriodRepositoryProviderFactory(GracePeriodModule module, Provider<GracePeriodRemoteDataSource> remoteDataSourceProvider, Provider<GracePeriodLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GracePeriodRepository get() {
    // The providers are read in the module method's parameter order, remote first and then local.
    return gracePeriodRepositoryProvider(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static GracePeriodModule_GracePeriodRepositoryProviderFactory create(GracePeriodModule module, Provider<GracePeriodRemoteDataSource> remoteDataSourceProvider, Provider<GracePeriodLocalDataSource> localDataSourceProvider) {
    // Static entry point the component uses to build this factory from the two providers.
    return new GracePeriodModule_GracePeriodRepositoryProviderFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static GracePeriodRepository gracePeriodRepositoryProvider(GracePeriodModule instance, GracePeriodRemoteDataSource remoteDataSource, GracePeriodLocalDataSource localDataSource) {
    // A null from the module method is turned into an exception here, so the graph never holds a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.gracePeriodRepositoryProvider(remoteDataSource, localDataSource));
  }
}
