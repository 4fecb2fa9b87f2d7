/*
 * Registers MarketingBannerViewModel with Hilt's view model maps under a lazy class key. KeyModule
 * adds a true entry for the class to the key set, and BindsModule maps the same key to the view
 * model, typed as ViewModel. The private constructors keep every holder from being instantiated.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketingBannerViewModel_HiltModules {
  private MarketingBannerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MarketingBannerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MarketingBannerViewModel.class)
    public abstract ViewModel binds(MarketingBannerViewModel vm);
  }
}
