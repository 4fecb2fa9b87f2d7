/*
 * Connects SearchModule.popularSearchProvider to Dagger's Factory interface. get() resolves a
 * QuerylyApiServices from its provider, passes it to the module method and returns the result. The
 * module instance is held and reused on every call, so any state it keeps is shared, while the
 * service is fetched again on each call.
 */
package com.lanvodex.ibdapp.main.search.di;

import com.lanvodex.ibdapp.main.search.data.datasource.PopularSearchRemoteDataSource;
import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SearchModule_PopularSearchProviderFactory
        implements Factory<PopularSearchRemoteDataSource> {
    private final SearchModule module;

    private final Provider<QuerylyApiServices> serviceProvider;

    public SearchModule_PopularSearchProviderFactory(
            SearchModule module, Provider<QuerylyApiServices> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PopularSearchRemoteDataSource get() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers never receive a null data source.
        return Preconditions.checkNotNullFromProvides(
                module.popularSearchProvider(serviceProvider.get()));
    }

    public static SearchModule_PopularSearchProviderFactory create(
            SearchModule module, Provider<QuerylyApiServices> serviceProvider) {
        return new SearchModule_PopularSearchProviderFactory(module, serviceProvider);
    }

    /**
     * Proxies {@link SearchModule#popularSearchProvider(QuerylyApiServices)}.
     */
    public static PopularSearchRemoteDataSource popularSearchProvider(SearchModule instance,
                                                                      QuerylyApiServices
                                                                              service) {
        // This applies the same null check as get(), for callers that pass the module and the
        // service directly.
        return Preconditions.checkNotNullFromProvides(instance.popularSearchProvider(service));
    }
}
