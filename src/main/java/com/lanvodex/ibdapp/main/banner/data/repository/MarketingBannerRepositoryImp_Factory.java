/*
 * Builds MarketingBannerRepositoryImp objects from a remote and a local banner data source, each
 * pulled from its own provider. create stores the two providers once, and get resolves both on
 * each call. newInstance only runs the constructor, so a caller that already holds both sources
 * can skip the providers.
 */
package com.lanvodex.ibdapp.main.banner.data.repository;

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerLocalDataSource;
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingBannerRepositoryImp_Factory implements Factory<MarketingBannerRepositoryImp> {
  private final Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MarketingBannerLocalDataSource> localDataSourceProvider;

  public MarketingBannerRepositoryImp_Factory(
      Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider,
      Provider<MarketingBannerLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the remote source is resolved before the local one.
   * No instance is kept, so each call yields a new repository.
   */
  @Override
  public MarketingBannerRepositoryImp get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MarketingBannerRepositoryImp_Factory create(
      Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider,
      Provider<MarketingBannerLocalDataSource> localDataSourceProvider) {
    return new MarketingBannerRepositoryImp_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static MarketingBannerRepositoryImp newInstance(
      MarketingBannerRemoteDataSource remoteDataSource,
      MarketingBannerLocalDataSource localDataSource) {
    return new MarketingBannerRepositoryImp(remoteDataSource, localDataSource);
  }
}
