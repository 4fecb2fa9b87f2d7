/*
 * Exposes MarketModule.marketRemoteDataSourceProvider as a Dagger Factory for
 * MarketRemoteDataSource. On each get the IMarketService provider is resolved first, and its
 * result is passed to the module method on the stored module instance. Here the module decides how
 * the data source is built, unlike the factory that calls the MarketRemoteDataSource constructor
 * itself.
 */
package com.lanvodex.ibdapp.main.market.di;

import com.lanvodex.ibdapp.main.market.data.datasource.IMarketService;
import com.lanvodex.ibdapp.main.market.data.datasource.MarketRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_MarketRemoteDataSourceProviderFactory implements Factory<MarketRemoteDataSource> {
  private final MarketModule module;

  private final Provider<IMarketService> serviceProvider;

  public MarketModule_MarketRemoteDataSourceProviderFactory(MarketModule module,
      Provider<IMarketService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MarketRemoteDataSource get() {
    return marketRemoteDataSourceProvider(module, serviceProvider.get());
  }

  public static MarketModule_MarketRemoteDataSourceProviderFactory create(MarketModule module,
      Provider<IMarketService> serviceProvider) {
    return new MarketModule_MarketRemoteDataSourceProviderFactory(module, serviceProvider);
  }

  public static MarketRemoteDataSource marketRemoteDataSourceProvider(MarketModule instance,
      IMarketService service) {
    // Any null returned by the module method is turned into an exception here instead of reaching
    // the objects that depend on the data source.
    return Preconditions.checkNotNullFromProvides(instance.marketRemoteDataSourceProvider(service));
  }
}
