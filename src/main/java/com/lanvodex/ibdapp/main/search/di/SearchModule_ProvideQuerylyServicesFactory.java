/*
 * Exposes SearchModule.provideQuerylyServices as a Factory. The method takes no arguments, so the
 * factory stores only the module and calls it on each get().
 */
package com.lanvodex.ibdapp.main.search.di;

import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SearchModule_ProvideQuerylyServicesFactory implements Factory<QuerylyApiServices> {
    private final SearchModule module;

    public SearchModule_ProvideQuerylyServicesFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public QuerylyApiServices get() {
        // A null result from the module method fails here with a NullPointerException instead of
        // being passed on. Each call invokes the module method again.
        return Preconditions.checkNotNullFromProvides(
                module.provideQuerylyServices());
    }

    public static SearchModule_ProvideQuerylyServicesFactory create(SearchModule module) {
        return new SearchModule_ProvideQuerylyServicesFactory(module);
    }

    /**
     * Proxies {@link SearchModule#provideQuerylyServices()}.
     */
    public static QuerylyApiServices provideQuerylyServices(SearchModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuerylyServices());
    }
}
