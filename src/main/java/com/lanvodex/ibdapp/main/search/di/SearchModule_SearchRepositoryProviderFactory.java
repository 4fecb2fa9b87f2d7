/*
 * Produces the SearchRepository binding by resolving an IBDSearchServices, a QuerylyApiServices
 * and a PopularSearchRemoteDataSource from their providers and passing them to
 * SearchModule.searchRepositoryProvider. The result is typed as the SearchRepository interface, so
 * consumers see only that interface, whatever the module builds. Each get() resolves all three
 * dependencies and calls the module method again. A null result stops with an exception.
 */
package com.lanvodex.ibdapp.main.search.di;

import com.lanvodex.ibdapp.main.search.data.datasource.IBDSearchServices;
import com.lanvodex.ibdapp.main.search.data.datasource.PopularSearchRemoteDataSource;
import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices;
import com.lanvodex.ibdapp.main.search.domain.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SearchModule_SearchRepositoryProviderFactory
        implements Factory<SearchRepository> {
    /**
     * This module instance is shared across calls, and its searchRepositoryProvider method decides
     * which implementation is returned.
     */
    private final SearchModule module;

    private final Provider<IBDSearchServices> ibdServiceProvider;

    private final Provider<QuerylyApiServices> queryServiceProvider;

    private final Provider<PopularSearchRemoteDataSource>
    popularSearchDataSourceProvider;

    public SearchModule_SearchRepositoryProviderFactory(
            SearchModule module,
            Provider<IBDSearchServices> ibdServiceProvider,
            Provider<QuerylyApiServices> queryServiceProvider,
            Provider<PopularSearchRemoteDataSource> popularSearchDataSourceProvider) {
        this.module = module;
        this.ibdServiceProvider = ibdServiceProvider;
        this.queryServiceProvider = queryServiceProvider;
        this.popularSearchDataSourceProvider = popularSearchDataSourceProvider;
    }

    @Override
    public SearchRepository get() {
        // The three provider calls run in argument order before the module method is entered. If
        // any of them throws, the module is never called.
        return Preconditions.checkNotNullFromProvides(
                module.searchRepositoryProvider(
                        ibdServiceProvider.get(),
                        queryServiceProvider.get(),
                        popularSearchDataSourceProvider.get()));
    }

    /**
     * The providers are stored but not resolved here; resolution waits until get() is called.
     */
    public static SearchModule_SearchRepositoryProviderFactory create(
            SearchModule module,
            Provider<IBDSearchServices> ibdServiceProvider,
            Provider<QuerylyApiServices> queryServiceProvider,
            Provider<PopularSearchRemoteDataSource> popularSearchDataSourceProvider) {
        return new SearchModule_SearchRepositoryProviderFactory(
                module, ibdServiceProvider, queryServiceProvider, popularSearchDataSourceProvider);
    }

    /**
     * Proxies {@link SearchModule#searchRepositoryProvider(IBDSearchServices, QuerylyApiServices,
     * PopularSearchRemoteDataSource)}.
     */
    public static SearchRepository searchRepositoryProvider(
            SearchModule instance,
            IBDSearchServices ibdServices,
            QuerylyApiServices queryServices,
            PopularSearchRemoteDataSource popularSearchRemoteDataSource) {
        // A direct path for callers that already hold all three dependencies. It uses the same
        // non-null check as get().
        return Preconditions.checkNotNullFromProvides(instance.searchRepositoryProvider(
                ibdServices, queryServices, popularSearchRemoteDataSource));
    }
}
