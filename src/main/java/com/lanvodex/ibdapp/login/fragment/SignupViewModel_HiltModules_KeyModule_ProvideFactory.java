/*
 * Supplies the key-set flag for SignupViewModel, delegating to KeyModule.provide, which always
 * returns true.
 */
package com.lanvodex.ibdapp.login.fragment;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class SignupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class gives one shared factory, created on the first create call.
   */
  private static final class InstanceHolder {
    static final SignupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
