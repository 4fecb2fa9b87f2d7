/*
 * Builds MarketRemoteDataSource objects for Dagger. Each get call asks the stored provider for an
 * IMarketService and passes it to newInstance, which calls the constructor directly. Because the
 * provider is asked again on every call, each get yields a new data source.
 */
package com.lanvodex.ibdapp.main.market.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketRemoteDataSource_Factory implements Factory<MarketRemoteDataSource> {
  private final Provider<IMarketService> serviceProvider;

  public MarketRemoteDataSource_Factory(Provider<IMarketService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MarketRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static MarketRemoteDataSource_Factory create(Provider<IMarketService> serviceProvider) {
    return new MarketRemoteDataSource_Factory(serviceProvider);
  }

  public static MarketRemoteDataSource newInstance(IMarketService service) {
    return new MarketRemoteDataSource(service);
  }
}
