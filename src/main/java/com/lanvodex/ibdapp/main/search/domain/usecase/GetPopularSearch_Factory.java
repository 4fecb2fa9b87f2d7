/*
 * Creates GetPopularSearch use cases by calling the constructor with a SearchRepository taken from
 * the provider, with no module method in between. Each get() returns a new instance.
 */
package com.lanvodex.ibdapp.main.search.domain.usecase;

import com.lanvodex.ibdapp.main.search.domain.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class GetPopularSearch_Factory implements Factory<GetPopularSearch> {
    private final Provider<SearchRepository> repositoryProvider;

    public GetPopularSearch_Factory(
            Provider<SearchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetPopularSearch get() {
        // Unlike the module-backed factories, no null check is applied here; the constructor
        // receives whatever the provider returns.
        return new GetPopularSearch(
                repositoryProvider.get());
    }

    public static GetPopularSearch_Factory create(Provider<SearchRepository> repositoryProvider) {
        return new GetPopularSearch_Factory(repositoryProvider);
    }

    /**
     * Proxies {@link GetPopularSearch#%3Cinit%3E(SearchRepository)}.
     */
    public static GetPopularSearch newInstance(SearchRepository searchRepository) {
        return new GetPopularSearch(searchRepository);
    }
}
