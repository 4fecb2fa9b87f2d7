/*
 * Builds a RegisterRemoteDataSource from an ILoginService. get() first pulls the service from its
 * provider, then hands it to DataModule.registerRemoteDataSourceProvider and null-checks the
 * result before returning it.
 */
package com.lanvodex.ibdapp.di;

import com.lanvodex.ibdapp.api.ILoginService;
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_RegisterRemoteDataSourceProviderFactory implements Factory<RegisterRemoteDataSource> {
  private final DataModule module;

  /**
   * Resolved on every get() call, not at construction, so the service is fetched only when a data
   * source is requested.
   */
  private final Provider<ILoginService> serviceProvider;

  public DataModule_RegisterRemoteDataSourceProviderFactory(DataModule module,
      Provider<ILoginService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterRemoteDataSource get() {
    return registerRemoteDataSourceProvider(module, serviceProvider.get());
  }

  public static DataModule_RegisterRemoteDataSourceProviderFactory create(DataModule module,
      Provider<ILoginService> serviceProvider) {
    return new DataModule_RegisterRemoteDataSourceProviderFactory(module, serviceProvider);
  }

  public static RegisterRemoteDataSource registerRemoteDataSourceProvider(DataModule instance,
      ILoginService service) {
    // Throws NullPointerException when the module method returns null, so a null data source never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.registerRemoteDataSourceProvider(service));
  }
}
