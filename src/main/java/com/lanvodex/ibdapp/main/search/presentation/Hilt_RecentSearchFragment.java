package com.lanvodex.ibdapp.main.search.presentation;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RecentSearchFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects RecentSearchFragment's fields, once.
 */
public abstract class Hilt_RecentSearchFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_RecentSearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RecentSearchFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRecentSearchFragment(UnsafeCasts.<RecentSearchFragment>unsafeCast(this));
    }
  }
}
