/*
 * Registers MarketViewModel with Hilt through two Dagger modules, both keyed by the
 * MarketViewModel class. BindsModule puts the view model into the HiltViewModelMap. KeyModule adds
 * a true entry under the same key to the key set, which marks the class as a Hilt view model.
 */
package com.lanvodex.ibdapp.main.market.presenter;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketViewModel_HiltModules {
  private MarketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MarketViewModel.class)
    public abstract ViewModel binds(
        MarketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MarketViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
