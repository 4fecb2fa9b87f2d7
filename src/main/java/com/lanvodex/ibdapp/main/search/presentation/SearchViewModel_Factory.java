/*
 * Builds SearchViewModel objects for the dependency graph from providers of its three use cases.
 * Each get call asks every provider for a value and passes the values to newInstance, which calls
 * the SearchViewModel constructor, so every get returns a new view model. create is a static
 * wrapper around the constructor. newInstance also lets callers build a view model from instances
 * they already hold.
 */
package com.lanvodex.ibdapp.main.search.presentation;

import com.lanvodex.ibdapp.main.search.domain.usecase.GetPopularSearch;
import com.lanvodex.ibdapp.main.search.domain.usecase.GetRecentSearch;
import com.lanvodex.ibdapp.main.search.domain.usecase.SearchStocksOrKeywords;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchStocksOrKeywords> searchStocksOrKeywordsProvider;

  private final Provider<GetRecentSearch> getRecentSearchProvider;

  private final Provider<GetPopularSearch> getPopularSearchProvider;

  public SearchViewModel_Factory(
      Provider<SearchStocksOrKeywords> searchStocksOrKeywordsProvider,
      Provider<GetRecentSearch> getRecentSearchProvider,
      Provider<GetPopularSearch> getPopularSearchProvider) {
    this.searchStocksOrKeywordsProvider = searchStocksOrKeywordsProvider;
    this.getRecentSearchProvider = getRecentSearchProvider;
    this.getPopularSearchProvider = getPopularSearchProvider;
  }

  @Override
  public SearchViewModel get() {
    // The argument order follows the SearchViewModel constructor: SearchStocksOrKeywords,
    // GetRecentSearch, then GetPopularSearch.
    return newInstance(searchStocksOrKeywordsProvider.get(), getRecentSearchProvider.get(), getPopularSearchProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchStocksOrKeywords> searchStocksOrKeywordsProvider,
      Provider<GetRecentSearch> getRecentSearchProvider,
      Provider<GetPopularSearch> getPopularSearchProvider) {
    return new SearchViewModel_Factory(searchStocksOrKeywordsProvider, getRecentSearchProvider, getPopularSearchProvider);
  }

  public static SearchViewModel newInstance(SearchStocksOrKeywords searchStocksOrKeywords,
      GetRecentSearch getRecentSearch, GetPopularSearch getPopularSearch) {
    return new SearchViewModel(searchStocksOrKeywords, getRecentSearch, getPopularSearch);
  }
}
