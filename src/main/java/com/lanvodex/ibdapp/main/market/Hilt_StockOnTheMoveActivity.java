/*
 * Base for StockOnTheMoveActivity that injects its members through Hilt. The constructor registers
 * a context-available listener, so inject() runs when the activity gets its context. inject() then
 * fetches the component from this activity and calls injectStockOnTheMoveActivity on it.
 */
package com.lanvodex.ibdapp.main.market;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StockOnTheMoveActivity extends BaseActivity {
  /**
   * Set before injection so that a second call to inject(), from the listener or from a subclass,
   * does nothing.
   */
  private boolean injected = false;

  Hilt_StockOnTheMoveActivity() {
    super();
    // Registering in the constructor ensures the listener exists before the activity's context
    // becomes available.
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
    // The flag is checked and set before the component call, so injection runs once per activity
    // instance.
    if (!injected) {
      injected = true;
      ((StockOnTheMoveActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectStockOnTheMoveActivity(UnsafeCasts.<StockOnTheMoveActivity>unsafeCast(this));
    }
  }
}
