package com.lanvodex.ibdapp.main.search.presentation;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NavSearchFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects NavSearchFragment's fields, once.
 */
public abstract class Hilt_NavSearchFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_NavSearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NavSearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNavSearchFragment(UnsafeCasts.<NavSearchFragment>unsafeCast(this));
    }
  }
}
