/*
 * Supplies KeyModule's key-set flag, which provide() always returns as true. The factory holds no
 * state, so create() returns one shared instance that a nested holder class builds on first use.
 */
package com.lanvodex.ibdapp.streamer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StreamerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StreamerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StreamerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StreamerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
