/*
 * Base for MyListDetailActivity that injects its fields once the activity's context is available.
 * The constructor registers a listener that calls inject(). inject() fetches the component from
 * this activity as a component holder and asks it to inject the activity.
 */
package com.lanvodex.ibdapp.listdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvodex.ibdapp.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyListDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MyListDetailActivity() {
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
    // The flag keeps injection to a single run even if inject() is reached again.
    if (!injected) {
      injected = true;
      ((MyListDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMyListDetailActivity(UnsafeCasts.<MyListDetailActivity>unsafeCast(this));
    }
  }
}
