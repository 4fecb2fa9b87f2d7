/*
 * Dagger factory for the remote data source. get() asks the service provider for a
 * GracePeriodService and hands it to the module method. Each call therefore makes a new data
 * source; whether the service is shared depends on how the component scopes that binding.
 */
package com.lanvodex.ibdapp.main.graceperiod.di;

import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodRemoteDataSource;
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GracePeriodRemoteDataSource binding through GracePeriodModule.gracePeriodRemoteDataSourceProvider.
 */
public final class GracePeriodModule_GracePeriodRemoteDataSourceProviderFactory implements Factory<GracePeriodRemoteDataSource> {
  private final GracePeriodModule module;

  /**
   * Asked for the service on each get().
   */
  private final Provider<GracePeriodService> serviceProvider;

  public GracePeriodModule_GracePeriodRemoteDataSourceProviderFactory(GracePeriodModule module, Provider<GracePeriodService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GracePeriodRemoteDataSource get() {
    // The module marks the service @Singleton, so every remote data source built here is expected
    // to receive the same service instance.
    return gracePeriodRemoteDataSourceProvider(module, serviceProvider.get());
  }

  public static GracePeriodModule_GracePeriodRemoteDataSourceProviderFactory create(GracePeriodModule module, Provider<GracePeriodService> serviceProvider) {
    return new GracePeriodModule_GracePeriodRemoteDataSourceProviderFactory(module, serviceProvider);
  }

  public static GracePeriodRemoteDataSource gracePeriodRemoteDataSourceProvider(GracePeriodModule instance, GracePeriodService service) {
    // Throws instead of returning null if the module method gives no data source.
    return Preconditions.checkNotNullFromProvides(instance.gracePeriodRemoteDataSourceProvider(service));
  }
}
