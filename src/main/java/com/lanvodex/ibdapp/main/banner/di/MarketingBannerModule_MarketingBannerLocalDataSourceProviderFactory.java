/*
 * Supplies MarketingBannerLocalDataSource objects by handing the Android Application from
 * appProvider to MarketingBannerModule. get resolves the Application on each call and routes it
 * through the static method. That method can also be called directly with an Application already
 * in hand.
 */
package com.lanvodex.ibdapp.main.banner.di;

import android.app.Application;

import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingBannerModule_MarketingBannerLocalDataSourceProviderFactory implements Factory<MarketingBannerLocalDataSource> {
  private final MarketingBannerModule module;

  /**
   * Source of the Application passed to the module. It is read only inside get, not in the
   * constructor.
   */
  private final Provider<Application> appProvider;

  public MarketingBannerModule_MarketingBannerLocalDataSourceProviderFactory(
      MarketingBannerModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MarketingBannerLocalDataSource get() {
    return marketingBannerLocalDataSourceProvider(module, appProvider.get());
  }

  public static MarketingBannerModule_MarketingBannerLocalDataSourceProviderFactory create(
      MarketingBannerModule module, Provider<Application> appProvider) {
    return new MarketingBannerModule_MarketingBannerLocalDataSourceProviderFactory(module, appProvider);
  }

  public static MarketingBannerLocalDataSource marketingBannerLocalDataSourceProvider(
      MarketingBannerModule instance, Application app) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.marketingBannerLocalDataSourceProvider(app));
  }
}
