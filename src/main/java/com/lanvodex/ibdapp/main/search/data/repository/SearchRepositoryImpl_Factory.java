/*
 * Supplies SearchRepositoryImpl instances by taking one IBDSearchServices, one QuerylyApiServices
 * and one PopularSearchRemoteDataSource from three providers and passing them to the constructor
 * in that order. create() only wraps the providers, and nothing is resolved until get() runs.
 * Every get() builds a fresh repository. newInstance skips the providers for callers that already
 * hold the three dependencies.
 */
package com.lanvodex.ibdapp.main.search.data.repository;

import com.lanvodex.ibdapp.main.search.data.datasource.IBDSearchServices;
import com.lanvodex.ibdapp.main.search.data.datasource.PopularSearchRemoteDataSource;
import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SearchRepositoryImpl_Factory
        implements Factory<SearchRepositoryImpl> {
    /**
     * The factory holds providers rather than values, so each dependency is resolved lazily on
     * every get().
     */
    private final Provider<IBDSearchServices> iBDSearchServicesProvider;

    private final Provider<QuerylyApiServices> queryServiceProvider;

    private final Provider<PopularSearchRemoteDataSource>
    popularSearchDataSourceProvider;

    public SearchRepositoryImpl_Factory(
            Provider<IBDSearchServices> iBDSearchServicesProvider,
            Provider<QuerylyApiServices> queryServiceProvider,
            Provider<PopularSearchRemoteDataSource> popularSearchDataSourceProvider) {
        this.iBDSearchServicesProvider = iBDSearchServicesProvider;
        this.queryServiceProvider = queryServiceProvider;
        this.popularSearchDataSourceProvider = popularSearchDataSourceProvider;
    }

    @Override
    public SearchRepositoryImpl get() {
        // Java evaluates the three get() calls left to right, so the IBD service is resolved
        // first. The argument order follows the SearchRepositoryImpl constructor.
        return new SearchRepositoryImpl(
                iBDSearchServicesProvider.get(),
                queryServiceProvider.get(),
                popularSearchDataSourceProvider.get());
    }

    /**
     * A static entry point used instead of the constructor. It stores the providers without
     * calling them.
     */
    public static SearchRepositoryImpl_Factory create(
            Provider<IBDSearchServices> iBDSearchServicesProvider,
            Provider<QuerylyApiServices> queryServiceProvider,
            Provider<PopularSearchRemoteDataSource> popularSearchDataSourceProvider) {
        return new SearchRepositoryImpl_Factory(
                iBDSearchServicesProvider, queryServiceProvider, popularSearchDataSourceProvider);
    }

    /**
     * Proxies {@link SearchRepositoryImpl#%3Cinit%3E(IBDSearchServices, QuerylyApiServices,
     * PopularSearchRemoteDataSource)}.
     */
    public static SearchRepositoryImpl newInstance(
            IBDSearchServices iBDSearchServices,
            QuerylyApiServices querySearchService,
            PopularSearchRemoteDataSource popularSearchRemoteDataSource) {
        // This calls the constructor with the given objects and adds no null check, so null
        // arguments are passed through unchanged.
        return new SearchRepositoryImpl(
                iBDSearchServices, querySearchService, popularSearchRemoteDataSource);
    }
}
