/*
 * Registers GracePeriodViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map, and KeyModule puts a true flag into the
 * key set. Both entries are keyed by GracePeriodViewModel's class. The private constructors keep
 * these holders from being instantiated.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GracePeriodViewModel_HiltModules {
  private GracePeriodViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected GracePeriodViewModel as a ViewModel map value under its class key, so
     * Hilt can look it up by class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GracePeriodViewModel.class)
    public abstract ViewModel binds(GracePeriodViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key set; the flag itself carries no
     * further data.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GracePeriodViewModel.class)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean provide() {
      return true;
    }
  }
}
