/*
 * Dagger factory for MarketingBannerLocalDataSource. get() takes a Context from the provider and
 * builds a new instance on every call, and newInstance builds one from a Context the caller
 * already has.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingBannerLocalDataSource_Factory implements Factory<MarketingBannerLocalDataSource> {
  private final Provider<Context> contextProvider;

  public MarketingBannerLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketingBannerLocalDataSource get() {
    // The Context is fetched on each call, so any reuse depends on how the provider is scoped.
    return newInstance(contextProvider.get());
  }

  public static MarketingBannerLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new MarketingBannerLocalDataSource_Factory(contextProvider);
  }

  public static MarketingBannerLocalDataSource newInstance(Context context) {
    return new MarketingBannerLocalDataSource(context);
  }
}
