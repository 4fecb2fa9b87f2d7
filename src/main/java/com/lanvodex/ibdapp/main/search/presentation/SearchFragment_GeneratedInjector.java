/*
 * Declares the single method through which a dependency component injects fields into a
 * SearchFragment.
 */
package com.lanvodex.ibdapp.main.search.presentation;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
