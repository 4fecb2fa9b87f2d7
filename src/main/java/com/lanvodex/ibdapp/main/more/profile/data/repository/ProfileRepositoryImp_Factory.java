/*
 * Creates ProfileRepositoryImp objects for Dagger: an instance keeps a Provider of
 * ProfileLocalDataSource and, on each get(), resolves it and passes the result to the static
 * newInstance, which calls the constructor. create() only stores the provider.
 */
package com.lanvodex.ibdapp.main.more.profile.data.repository;

import com.lanvodex.ibdapp.main.more.profile.data.datasource.ProfileLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileRepositoryImp_Factory implements Factory<ProfileRepositoryImp> {
  private final Provider<ProfileLocalDataSource> localDataSourceProvider;

  public ProfileRepositoryImp_Factory(Provider<ProfileLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ProfileRepositoryImp get() {
    // The data source is asked for at call time, not at construction, so a new repository is built
    // and wired on every get().
    return newInstance(localDataSourceProvider.get());
  }

  public static ProfileRepositoryImp_Factory create(
      Provider<ProfileLocalDataSource> localDataSourceProvider) {
    return new ProfileRepositoryImp_Factory(localDataSourceProvider);
  }

  public static ProfileRepositoryImp newInstance(ProfileLocalDataSource localDataSource) {
    return new ProfileRepositoryImp(localDataSource);
  }
}
