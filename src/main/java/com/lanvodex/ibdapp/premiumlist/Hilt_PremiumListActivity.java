/*
 * Base activity that injects PremiumListActivity's fields: the constructor registers a
 * context-available listener that calls inject(). inject() casts this activity to its component
 * holder, takes the generated component as PremiumListActivity_GeneratedInjector and injects into
 * itself. The injected flag makes this happen at most once, even if inject() is called again.
 */
package com.lanvodex.ibdapp.premiumlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @AndroidEntryPoint annotated class.
 */
public abstract class Hilt_PremiumListActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PremiumListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PremiumListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .<Object>unsafeCast(this)).generatedComponent()).injectPremiumListActivity(UnsafeCasts
          .<PremiumListActivity>unsafeCast(this));
    }
  }
}
