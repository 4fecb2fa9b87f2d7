/*
 * Exposes the MarketModule method getMarketExposureProvider as a Dagger Factory for
 * GetMarketExposure. get first resolves a MarketRepository from its provider. The static helper
 * then calls the module method on the stored module instance and rejects a null result, so the use
 * case always comes from the module, not from a constructor call here.
 */
package com.lanvodex.ibdapp.main.market.di;

import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository;
import com.lanvodex.ibdapp.main.market.domain.usecase.GetMarketExposure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_GetMarketExposureProviderFactory implements Factory<GetMarketExposure> {
  private final MarketModule module;

  private final Provider<MarketRepository> repositoryProvider;

  public MarketModule_GetMarketExposureProviderFactory(MarketModule module,
      Provider<MarketRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMarketExposure get() {
    return getMarketExposureProvider(module, repositoryProvider.get());
  }

  public static MarketModule_GetMarketExposureProviderFactory create(MarketModule module,
      Provider<MarketRepository> repositoryProvider) {
    return new MarketModule_GetMarketExposureProviderFactory(module, repositoryProvider);
  }

  public static GetMarketExposure getMarketExposureProvider(MarketModule instance,
      MarketRepository repository) {
    // checkNotNullFromProvides throws when the module method returns null, because a non-nullable
    // provides binding must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.getMarketExposureProvider(repository));
  }
}
