/*
 * Creates GetRecentSearch use cases through the constructor, resolving one SearchRepository on
 * each get() call. It uses the same SearchRepository binding as GetPopularSearch_Factory.
 */
package com.lanvodex.ibdapp.main.search.domain.usecase;

import com.lanvodex.ibdapp.main.search.domain.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class GetRecentSearch_Factory implements Factory<GetRecentSearch> {
    private final Provider<SearchRepository> repositoryProvider;

    public GetRecentSearch_Factory(
            Provider<SearchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetRecentSearch get() {
        // Nothing is cached, so each call builds a new GetRecentSearch.
        return new GetRecentSearch(repositoryProvider.get());
    }

    public static GetRecentSearch_Factory create(Provider<SearchRepository> repositoryProvider) {
        return new GetRecentSearch_Factory(repositoryProvider);
    }

    /**
     * Proxies {@link GetRecentSearch#%3Cinit%3E(SearchRepository)}.
     */
    public static GetRecentSearch newInstance(SearchRepository searchRepository) {
        return new GetRecentSearch(searchRepository);
    }
}
