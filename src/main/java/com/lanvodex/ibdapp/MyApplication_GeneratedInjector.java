package com.lanvodex.ibdapp;

/**
 * Declares a single method that injects dependencies into a given MyApplication instance.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
