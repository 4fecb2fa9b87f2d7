/*
 * Declares the single method that injects dependencies into a SignInFragment.
 */
package com.lanvodex.ibdapp.login.fragment;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
