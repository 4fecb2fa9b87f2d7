/*
 * Hooks dependency injection into this activity's startup. The constructor registers a listener,
 * and once a context is available that listener calls inject(). inject() then asks the activity's
 * component to fill SplashScreenActivity's fields.
 */
package com.lanvodex.ibdapp.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashScreenActivity extends BaseActivity {
  /**
   * Guards inject() so the fields are filled at most once; any later call returns without
   * injecting again.
   */
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SplashScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashScreenActivity(UnsafeCasts.<SplashScreenActivity>unsafeCast(this));
  }
}
