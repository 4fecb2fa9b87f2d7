/*
 * Exposes MarketModule.marketRepositoryProvider as a Dagger Factory bound to the MarketRepository
 * interface. get resolves a MarketRemoteDataSource from its provider, then passes it to the module
 * method on the stored module. The concrete repository class is therefore chosen inside the module
 * and not in this factory, and dependents see only the interface type.
 */
package com.lanvodex.ibdapp.main.market.di;

import com.lanvodex.ibdapp.main.market.data.datasource.MarketRemoteDataSource;
import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_MarketRepositoryProviderFactory implements Factory<MarketRepository> {
  private final MarketModule module;

  private final Provider<MarketRemoteDataSource> remoteDataSourceProvider;

  public MarketModule_MarketRepositoryProviderFactory(MarketModule module,
      Provider<MarketRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MarketRepository get() {
    return marketRepositoryProvider(module, remoteDataSourceProvider.get());
  }

  public static MarketModule_MarketRepositoryProviderFactory create(MarketModule module,
      Provider<MarketRemoteDataSource> remoteDataSourceProvider) {
    return new MarketModule_MarketRepositoryProviderFactory(module, remoteDataSourceProvider);
  }

  public static MarketRepository marketRepositoryProvider(MarketModule instance,
      MarketRemoteDataSource remoteDataSource) {
    // The null check runs on the module's return value, so a module method that returns null fails
    // at this point with an exception.
    return Preconditions.checkNotNullFromProvides(instance.marketRepositoryProvider(remoteDataSource));
  }
}
