package com.lanvodex.ibdapp.video;

import com.lanvodex.ibdapp.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VideoFragment: BaseFragment owns the fragment component and calls inject() on attach; this override
 * injects VideoFragment's fields, once.
 */
public abstract class Hilt_VideoFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_VideoFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVideoFragment(UnsafeCasts.<VideoFragment>unsafeCast(this));
    }
  }
}
