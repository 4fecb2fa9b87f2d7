/*
 * Registers StreamerViewModel with Hilt's view-model map through two Dagger modules. BindsModule
 * binds the injected view model as a ViewModel keyed by its class. KeyModule puts the same class
 * key into the key set with the value true.
 */
package com.lanvodex.ibdapp.streamer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StreamerViewModel_HiltModules {
  private StreamerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StreamerViewModel.class)
    public abstract ViewModel binds(StreamerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StreamerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
