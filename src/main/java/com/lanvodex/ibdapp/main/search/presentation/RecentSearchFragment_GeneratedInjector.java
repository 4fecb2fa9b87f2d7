/*
 * Declares the single method through which a dependency component injects fields into a
 * RecentSearchFragment.
 */
package com.lanvodex.ibdapp.main.search.presentation;

public interface RecentSearchFragment_GeneratedInjector {
  void injectRecentSearchFragment(RecentSearchFragment recentSearchFragment);
}
