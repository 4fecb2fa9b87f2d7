/*
 * Declares the single method that injects dependencies into a SessionActivity.
 */
package com.lanvodex.ibdapp.login;

public interface SessionActivity_GeneratedInjector {
  void injectSessionActivity(SessionActivity sessionActivity);
}
