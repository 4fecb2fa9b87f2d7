/*
 * Builds SearchStocksOrKeywords directly through the constructor, using a SearchRepository from
 * the provider. SearchModule_SearchStocksOrKeywordsProviderFactory returns the same type through a
 * module method with a null check. The graph's bindings decide which of the two is used.
 */
package com.lanvodex.ibdapp.main.search.domain.usecase;

import com.lanvodex.ibdapp.main.search.domain.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SearchStocksOrKeywords_Factory implements Factory<SearchStocksOrKeywords> {
    private final Provider<SearchRepository> repositoryProvider;

    public SearchStocksOrKeywords_Factory(
            Provider<SearchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchStocksOrKeywords get() {
        // The repository is resolved when get() is called, not when the factory is created.
        return new SearchStocksOrKeywords(
                repositoryProvider.get());
    }

    public static SearchStocksOrKeywords_Factory create(
            Provider<SearchRepository> repositoryProvider) {
        return new SearchStocksOrKeywords_Factory(repositoryProvider);
    }

    /**
     * Proxies {@link SearchStocksOrKeywords#%3Cinit%3E(SearchRepository)}.
     */
    public static SearchStocksOrKeywords newInstance(SearchRepository searchRepository) {
        // No provider is involved here. The caller supplies the repository and is responsible for
        // it.
        return new SearchStocksOrKeywords(searchRepository);
    }
}
