/*
 * Produces a SessionRepository by pulling a RegisterRemoteDataSource from its provider and passing
 * it to DataModule.sessionRepositoryProvider, then null-checking what comes back. Requesting a
 * repository therefore also triggers whatever work the data-source provider does in its own get().
 */
package com.lanvodex.ibdapp.di;

import com.lanvodex.ibdapp.data.SessionRepository;
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_SessionRepositoryProviderFactory implements Factory<SessionRepository> {
  private final DataModule module;

  /**
   * Not read until get() runs; each repository request calls this provider exactly once.
   */
  private final Provider<RegisterRemoteDataSource> datasourceProvider;

  public DataModule_SessionRepositoryProviderFactory(DataModule module,
      Provider<RegisterRemoteDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public SessionRepository get() {
    return sessionRepositoryProvider(module, datasourceProvider.get());
  }

  public static DataModule_SessionRepositoryProviderFactory create(DataModule module,
      Provider<RegisterRemoteDataSource> datasourceProvider) {
    return new DataModule_SessionRepositoryProviderFactory(module, datasourceProvider);
  }

  public static SessionRepository sessionRepositoryProvider(DataModule instance,
      RegisterRemoteDataSource datasource) {
    // A null from the module method raises a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.sessionRepositoryProvider(datasource));
  }
}
