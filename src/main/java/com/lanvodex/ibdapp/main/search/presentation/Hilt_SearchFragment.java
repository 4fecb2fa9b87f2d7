package com.lanvodex.ibdapp.main.search.presentation;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SearchFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects SearchFragment's fields, once.
 */
public abstract class Hilt_SearchFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_SearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }
}
