package com.lanvodex.ibdapp.shopping;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ShoppingFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects ShoppingFragment's fields, once.
 */
public abstract class Hilt_ShoppingFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_ShoppingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShoppingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectShoppingFragment(UnsafeCasts.<ShoppingFragment>unsafeCast(this));
    }
  }
}
