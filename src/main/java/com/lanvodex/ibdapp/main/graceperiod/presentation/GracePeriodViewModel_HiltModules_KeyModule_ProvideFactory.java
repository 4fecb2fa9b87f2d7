/*
 * Supplies KeyModule's boolean through Dagger's Factory interface. get(), provide() and create()
 * all lead to one shared stateless instance or to KeyModule.provide(), so each call yields true.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GracePeriodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the primitive result from provide() gives Factory<Boolean> its Boolean.
    return provide();
  }

  public static GracePeriodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GracePeriodViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the single shared instance until create() first reads it, and
  // JVM class initialization builds it once.
  private static final class InstanceHolder {
    static final GracePeriodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GracePeriodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
