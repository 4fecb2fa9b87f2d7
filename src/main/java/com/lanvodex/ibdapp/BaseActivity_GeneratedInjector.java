/*
 * Declares the hook the dependency injector uses to fill a BaseActivity's injected fields.
 */
package com.lanvodex.ibdapp;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
