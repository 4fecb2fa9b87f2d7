/*
 * Declares the single method through which a dependency component injects fields into a
 * NavSearchFragment.
 */
package com.lanvodex.ibdapp.main.search.presentation;

public interface NavSearchFragment_GeneratedInjector {
  void injectNavSearchFragment(NavSearchFragment navSearchFragment);
}
