/*
 * Base class for NewsArticleActivity that asks the Hilt component to inject the activity's fields,
 * through a listener registered in the constructor that fires once the activity's context becomes
 * available.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsArticleActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NewsArticleActivity() {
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
    // The flag limits injection to a single run, even if inject is called again.
    if (!injected) {
      injected = true;
      ((NewsArticleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsArticleActivity((NewsArticleActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
