/*
 * Wraps MarketModule.marketServiceProvider as a Dagger Factory for IMarketService. It takes no
 * provider inputs, so get simply calls the module method on the held module each time. If that
 * method returns null, checkNotNullFromProvides throws.
 */
package com.lanvodex.ibdapp.main.market.di;

import com.lanvodex.ibdapp.main.market.data.datasource.IMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketModule_MarketServiceProviderFactory implements Factory<IMarketService> {
  private final MarketModule module;

  public MarketModule_MarketServiceProviderFactory(MarketModule module) {
    this.module = module;
  }

  @Override
  public IMarketService get() {
    return marketServiceProvider(module);
  }

  public static MarketModule_MarketServiceProviderFactory create(MarketModule module) {
    return new MarketModule_MarketServiceProviderFactory(module);
  }

  public static IMarketService marketServiceProvider(MarketModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.marketServiceProvider());
  }
}
