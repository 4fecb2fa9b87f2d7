/*
 * Declares the single method that injects dependencies into a SessionFragment.
 */
package com.lanvodex.ibdapp.login.fragment;

public interface SessionFragment_GeneratedInjector {
  void injectSessionFragment(SessionFragment sessionFragment);
}
