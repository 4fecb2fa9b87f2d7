/*
 * Supplies the MarketingBannerRepository interface by having MarketingBannerModule build it from a
 * remote and a local data source, each pulled from its own provider.
 * MarketingBannerRepositoryImp_Factory calls the implementation's constructor directly. This route
 * instead lets the module choose the object bound to the interface. The use case factories in this
 * package take that interface type.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerLocalDataSource;
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerRemoteDataSource;
import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_MarketingBannerRepositoryProviderFactory implements Factory<MarketingBannerRepository> {
  private final MarketingBannerModule module;

  private final Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MarketingBannerLocalDataSource> localDataSourceProvider;

  public MarketingBannerModule_MarketingBannerRepositoryProviderFactory(
      MarketingBannerModule module,
      Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider,
      Provider<MarketingBannerLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * The remote source is resolved first, then the local one, following left-to-right argument
   * evaluation. Both are fetched on every call.
   */
  @Override
  public MarketingBannerRepository get() {
    return marketingBannerRepositoryProvider(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static MarketingBannerModule_MarketingBannerRepositoryProviderFactory create(
      MarketingBannerModule module,
      Provider<MarketingBannerRemoteDataSource> remoteDataSourceProvider,
      Provider<MarketingBannerLocalDataSource> localDataSourceProvider) {
    return new MarketingBannerModule_MarketingBannerRepositoryProviderFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  public static MarketingBannerRepository marketingBannerRepositoryProvider(
      MarketingBannerModule instance, MarketingBannerRemoteDataSource remoteDataSource,
      MarketingBannerLocalDataSource localDataSource) {
    // The module's result must be non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerRepositoryProvider(remoteDataSource, localDataSource));
  }
}
