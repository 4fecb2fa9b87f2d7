/*
 * Turns a Retrofit instance into the IBDSearchServices binding by passing it to
 * SearchModule.searchServicesProvider. The Retrofit object comes from a provider on each get()
 * call, so its configuration is set wherever Retrofit itself is bound.
 */
package com.lanvodex.ibdapp.main.search.di;

import com.lanvodex.ibdapp.main.search.data.datasource.IBDSearchServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class SearchModule_SearchServicesProviderFactory
        implements Factory<IBDSearchServices> {
    private final SearchModule module;

    /**
     * Retrofit is taken through a provider, so the Retrofit binding is looked up only when a
     * search service is requested.
     */
    private final Provider<Retrofit> retrofitProvider;

    public SearchModule_SearchServicesProviderFactory(
            SearchModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IBDSearchServices get() {
        // If the module method returns null, a NullPointerException is raised here instead of
        // passing the null on.
        return Preconditions.checkNotNullFromProvides(
                module.searchServicesProvider(retrofitProvider.get()));
    }

    public static SearchModule_SearchServicesProviderFactory create(
            SearchModule module, Provider<Retrofit> retrofitProvider) {
        return new SearchModule_SearchServicesProviderFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link SearchModule#searchServicesProvider(Retrofit)}.
     */
    public static IBDSearchServices searchServicesProvider(SearchModule instance,
                                                           Retrofit retrofit) {
        // The same check as get(), applied to a Retrofit instance the caller supplies.
        return Preconditions.checkNotNullFromProvides(
                instance.searchServicesProvider(retrofit));
    }
}
