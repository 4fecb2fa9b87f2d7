/*
 * Injects VideoActivity's fields once a context is available. A listener added in the constructor
 * calls inject, which casts this to a component holder, gets its VideoActivity_GeneratedInjector
 * and passes the activity to it. The injected flag turns every later inject call into a no-op, so
 * injection happens at most once.
 */
package com.lanvodex.ibdapp.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_VideoActivity() {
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
    if (injected) {
      return;
    }
    injected = true;
    VideoActivity_GeneratedInjector injector = ((VideoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.injectVideoActivity((VideoActivity) UnsafeCasts.unsafeCast(this));
  }
}
