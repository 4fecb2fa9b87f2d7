/*
 * Supplies MarketingBannerRemoteDataSource objects by passing a MarketingBannerService from
 * serviceProvider to MarketingBannerModule. The resulting type is the one the repository factories
 * in this document take as their remote source. The order is the service first, then the remote
 * data source built on it.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerRemoteDataSource;
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_MarketingBannerRemoteDataSourceProviderFactory implements Factory<MarketingBannerRemoteDataSource> {
  private final MarketingBannerModule module;

  private final Provider<MarketingBannerService> serviceProvider;

  public MarketingBannerModule_MarketingBannerRemoteDataSourceProviderFactory(
      MarketingBannerModule module, Provider<MarketingBannerService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  /**
   * The service is fetched before the module is called, so any failure while building the service
   * surfaces from this get.
   */
  @Override
  public MarketingBannerRemoteDataSource get() {
    return marketingBannerRemoteDataSourceProvider(module, serviceProvider.get());
  }

  public static MarketingBannerModule_MarketingBannerRemoteDataSourceProviderFactory create(
      MarketingBannerModule module, Provider<MarketingBannerService> serviceProvider) {
    return new MarketingBannerModule_MarketingBannerRemoteDataSourceProviderFactory(module, serviceProvider);
  }

  public static MarketingBannerRemoteDataSource marketingBannerRemoteDataSourceProvider(
      MarketingBannerModule instance, MarketingBannerService service) {
    // A null data source from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerRemoteDataSourceProvider(service));
  }
}
