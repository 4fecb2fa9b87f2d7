package com.lanvodex.ibdapp.main.more;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MoreFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects MoreFragment's fields, once.
 */
public abstract class Hilt_MoreFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_MoreFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MoreFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMoreFragment(UnsafeCasts.<MoreFragment>unsafeCast(this));
    }
  }
}
