package com.lanvodex.ibdapp.main.news;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NewsChildFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects NewsChildFragment's fields, once.
 */
public abstract class Hilt_NewsChildFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_NewsChildFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsChildFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewsChildFragment(UnsafeCasts.<NewsChildFragment>unsafeCast(this));
    }
  }
}
