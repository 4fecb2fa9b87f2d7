/*
 * Declares the component entry point that fills a MainActivity's injected fields.
 */
package com.lanvodex.ibdapp.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
