/*
 * Declares the single method that injects dependencies into a SignupFragment.
 */
package com.lanvodex.ibdapp.login.fragment;

public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
