/*
 * Dagger factory for MarketingBannerRemoteDataSource. get() takes a MarketingBannerService from
 * the provider and builds a new data source on every call, and newInstance builds one from a
 * service the caller supplies.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingBannerRemoteDataSource_Factory implements Factory<MarketingBannerRemoteDataSource> {
  private final Provider<MarketingBannerService> serviceProvider;

  public MarketingBannerRemoteDataSource_Factory(Provider<MarketingBannerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MarketingBannerRemoteDataSource get() {
    // The service is fetched on each call, so whether data sources share one service depends on
    // the provider's scope.
    return newInstance(serviceProvider.get());
  }

  public static MarketingBannerRemoteDataSource_Factory create(
      Provider<MarketingBannerService> serviceProvider) {
    return new MarketingBannerRemoteDataSource_Factory(serviceProvider);
  }

  public static MarketingBannerRemoteDataSource newInstance(MarketingBannerService service) {
    return new MarketingBannerRemoteDataSource(service);
  }
}
