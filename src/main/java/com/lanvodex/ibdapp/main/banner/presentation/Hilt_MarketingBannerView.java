/*
 * Injects MarketingBannerView's fields from its three-argument constructor, so they are set before
 * any subclass constructor body runs. The view component comes from a ViewComponentManager that is
 * created on first use, with no locking, unlike the activity and fragment bases.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MarketingBannerView: builds the view component under its activity's and injects the
 * view's fields from the constructor.
 */
public abstract class Hilt_MarketingBannerView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Plain field with no lock; it is created on first call to componentManager().
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MarketingBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs inside construction, so the context passed in must already lead to a Hilt
    // activity, or getting the component fails.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // false means the component is taken from the activity's, not from a fragment's.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MarketingBannerView_GeneratedInjector) this.generatedComponent()).injectMarketingBannerView(UnsafeCasts.<MarketingBannerView>unsafeCast(this));
    }
  }
}
