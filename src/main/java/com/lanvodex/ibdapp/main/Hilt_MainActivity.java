/*
 * Injects MainActivity's fields once, from a listener that the constructor registers for the
 * activity's first context. The component itself comes from BaseActivity through
 * GeneratedComponentManagerHolder.
 */
package com.lanvodex.ibdapp.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MainActivity: BaseActivity owns the activity component; this injects MainActivity's fields, once, as
 * soon as a context is available.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Runs during construction, so the listener is in place before the context is dispatched.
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

  /**
   * Overrides BaseActivity's inject; the flag makes any call after the first do nothing.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // The cast to GeneratedComponentManagerHolder is checked, so it throws ClassCastException if
      // BaseActivity does not implement it.
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
