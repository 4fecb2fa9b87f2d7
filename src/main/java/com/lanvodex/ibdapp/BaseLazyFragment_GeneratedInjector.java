/*
 * Declares the method used to inject dependencies into a BaseLazyFragment.
 */
package com.lanvodex.ibdapp;

public interface BaseLazyFragment_GeneratedInjector {
  void injectBaseLazyFragment(BaseLazyFragment baseLazyFragment);
}
