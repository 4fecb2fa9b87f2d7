package com.lanvodex.ibdapp.main.market;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MarketFragment: MarketContract owns the fragment component and calls inject() on attach; this override
 * injects MarketFragment's fields, once.
 */
public abstract class Hilt_MarketFragment extends MarketContract {
  private boolean injected = false;

  Hilt_MarketFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MarketFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMarketFragment(UnsafeCasts.<MarketFragment>unsafeCast(this));
    }
  }
}
