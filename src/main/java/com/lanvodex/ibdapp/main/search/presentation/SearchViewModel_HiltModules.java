/*
 * Registers SearchViewModel with Hilt's view-model lookup under a lazy class key. BindsModule puts
 * the instance into the ViewModel map through its binds method, and KeyModule adds the same key to
 * the key set with the value true. The private constructors stop either holder class from being
 * instantiated.
 */
package com.lanvodex.ibdapp.main.search.presentation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
