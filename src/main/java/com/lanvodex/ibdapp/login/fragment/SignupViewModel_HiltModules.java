/*
 * Registers SignupViewModel with Hilt's view-model lookup under a class key given by its class
 * name.
 */
package com.lanvodex.ibdapp.login.fragment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignupViewModel_HiltModules {
  private SignupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into Hilt's map of view models, keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SignupViewModel.class)
    public abstract ViewModel binds(SignupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to Hilt's key set. The value true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SignupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
