/*
 * Factory form of KeyModule.provide. get boxes the boolean that provide returns, and provide
 * delegates to the module. create returns one shared instance kept in a nested holder class, so
 * that instance is built only on first use.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

import dagger.internal.Factory;

public final class MarketingBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketingBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketingBannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MarketingBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
