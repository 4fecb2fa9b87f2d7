/*
 * Supplies MarketRepositoryImp objects to Dagger. On every get it draws a MarketRemoteDataSource
 * from the stored provider and hands it to newInstance, which constructs the repository.
 */
package com.lanvodex.ibdapp.main.market.data.repository;

import com.lanvodex.ibdapp.main.market.data.datasource.MarketRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketRepositoryImp_Factory implements Factory<MarketRepositoryImp> {
  private final Provider<MarketRemoteDataSource> remoteDataSourceProvider;

  public MarketRepositoryImp_Factory(Provider<MarketRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MarketRepositoryImp get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static MarketRepositoryImp_Factory create(
      Provider<MarketRemoteDataSource> remoteDataSourceProvider) {
    return new MarketRepositoryImp_Factory(remoteDataSourceProvider);
  }

  // Lets callers that already hold a data source build the repository without a provider; get
  // routes through here as well, so both paths construct it the same way.
  public static MarketRepositoryImp newInstance(MarketRemoteDataSource remoteDataSource) {
    return new MarketRepositoryImp(remoteDataSource);
  }
}
