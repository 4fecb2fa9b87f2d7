/*
 * Registers ProfileViewModel with Hilt's view model lookup through two modules. BindsModule puts
 * ProfileViewModel into the ViewModel map under its class key, and KeyModule puts the same key
 * into a set-style map with value true, so the key can be seen as present without building the
 * view model.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProfileViewModel.class)
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ProfileViewModel.class)
    public static boolean provide() {
      // Only whether the key is present matters; the value itself is always true.
      return true;
    }
  }
}
