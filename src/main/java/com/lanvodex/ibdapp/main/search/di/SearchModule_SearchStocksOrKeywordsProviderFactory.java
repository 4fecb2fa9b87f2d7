/*
 * Provides the SearchStocksOrKeywords use case by handing a SearchRepository to
 * SearchModule.searchStocksOrKeywordsProvider. It relies on SearchRepository being bound elsewhere
 * in the graph. The module method builds the use case here, unlike SearchStocksOrKeywords_Factory,
 * which calls the constructor. The repository is resolved again on each get().
 */
package com.lanvodex.ibdapp.main.search.di;

import com.lanvodex.ibdapp.main.search.domain.SearchRepository;
import com.lanvodex.ibdapp.main.search.domain.usecase.SearchStocksOrKeywords;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SearchModule_SearchStocksOrKeywordsProviderFactory
        implements Factory<SearchStocksOrKeywords> {
    private final SearchModule module;

    /**
     * The repository is requested as the interface type, so any binding for SearchRepository
     * satisfies it.
     */
    private final Provider<SearchRepository> repositoryProvider;

    public SearchModule_SearchStocksOrKeywordsProviderFactory(
            SearchModule module, Provider<SearchRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchStocksOrKeywords get() {
        // The repository is resolved first and then the module is called. A null use case triggers
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.searchStocksOrKeywordsProvider(repositoryProvider.get()));
    }

    public static SearchModule_SearchStocksOrKeywordsProviderFactory create(
            SearchModule module, Provider<SearchRepository> repositoryProvider) {
        return new SearchModule_SearchStocksOrKeywordsProviderFactory(module, repositoryProvider);
    }

    /**
     * Proxies {@link SearchModule#searchStocksOrKeywordsProvider(SearchRepository)}.
     */
    public static SearchStocksOrKeywords searchStocksOrKeywordsProvider(
            SearchModule instance, SearchRepository repository) {
        // A static variant that takes the repository directly and applies the same null check.
        return Preconditions.checkNotNullFromProvides(
                instance.searchStocksOrKeywordsProvider(repository));
    }
}
