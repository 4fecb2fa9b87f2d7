/*
 * Provides one process-wide Handler bound to the main looper, created on the first instance()
 * call, so posted work runs on the UI thread.
 */
package com.lanvodex.ibdapp.utils;

import android.os.Handler;
import android.os.Looper;

public class GlobalHandler extends Handler {

  private static GlobalHandler globalHandler;

  public GlobalHandler() {
  }

  public GlobalHandler(Callback callback) {
    super(callback);
  }

  public GlobalHandler(Looper looper) {
    super(looper);
  }

  public GlobalHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }

  public static Handler instance() {
    if (globalHandler == null) {
      globalHandler = new GlobalHandler(Looper.getMainLooper());
    }
    return globalHandler;
  }

}
