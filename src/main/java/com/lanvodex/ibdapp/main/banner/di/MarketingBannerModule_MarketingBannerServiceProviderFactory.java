/*
 * Supplies MarketingBannerService objects straight from MarketingBannerModule. The module method
 * needs no other dependency, so the class holds only the module.
 */
package com.lanvodex.ibdapp.main.banner.di;

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingBannerModule_MarketingBannerServiceProviderFactory implements Factory<MarketingBannerService> {
  private final MarketingBannerModule module;

  public MarketingBannerModule_MarketingBannerServiceProviderFactory(
      MarketingBannerModule module) {
    this.module = module;
  }

  @Override
  public MarketingBannerService get() {
    // Every call goes back to the module. Whether the same service comes back depends on the
    // module method, not on this class.
    return marketingBannerServiceProvider(module);
  }

  public static MarketingBannerModule_MarketingBannerServiceProviderFactory create(
      MarketingBannerModule module) {
    return new MarketingBannerModule_MarketingBannerServiceProviderFactory(module);
  }

  public static MarketingBannerService marketingBannerServiceProvider(MarketingBannerModule instance) {
    // A null service triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerServiceProvider());
  }
}
