/*
 * Dagger factory for the local data source. get() reads the Application from its provider on every
 * call and passes it to the module method. The static method lets the component call the module
 * directly, without a factory instance.
 */
package com.lanvodex.ibdapp.main.graceperiod.di;

import android.app.Application;

import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GracePeriodLocalDataSource binding through GracePeriodModule.gracePeriodLocalDataSourceProvider.
 */
public final class GracePeriodModule_GracePeriodLocalDataSourceProviderFactory implements Factory<GracePeriodLocalDataSource> {
  /**
   * The module instance whose provider method does the building.
   */
  private final GracePeriodModule module;

  /**
   * Queried again on each get(), never cached here.
   */
  private final Provider<Application> appProvider;

  public GracePeriodModule_GracePeriodLocalDataSourceProviderFactory(GracePeriodModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public GracePeriodLocalDataSource get() {
    // No caching: each call builds a new GracePeriodLocalDataSource.
    return gracePeriodLocalDataSourceProvider(module, appProvider.get());
  }

  public static GracePeriodModule_GracePeriodLocalDataSourceProviderFactory create(GracePeriodModule module, Provider<Application> appProvider) {
    return new GracePeriodModule_GracePeriodLocalDataSourceProviderFactory(module, appProvider);
  }

  public static GracePeriodLocalDataSource gracePeriodLocalDataSourceProvider(GracePeriodModule instance, Application app) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.gracePeriodLocalDataSourceProvider(app));
  }
}
