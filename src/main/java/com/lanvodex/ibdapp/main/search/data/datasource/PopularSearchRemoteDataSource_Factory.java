/*
 * Builds PopularSearchRemoteDataSource objects for Dagger: get() asks the stored
 * QuerylyApiServices provider for a service and hands it to newInstance, which calls the
 * constructor directly. No instance is kept, so every get() call makes a new data source.
 */
package com.lanvodex.ibdapp.main.search.data.datasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class PopularSearchRemoteDataSource_Factory
        implements Factory<PopularSearchRemoteDataSource> {
    private final Provider<QuerylyApiServices> serviceProvider;

    public PopularSearchRemoteDataSource_Factory(Provider<QuerylyApiServices> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PopularSearchRemoteDataSource get() {
        // The service is fetched at call time, so the provider decides whether the same service
        // object is shared.
        return newInstance(serviceProvider.get());
    }

    public static PopularSearchRemoteDataSource_Factory create(
            Provider<QuerylyApiServices> serviceProvider) {
        return new PopularSearchRemoteDataSource_Factory(serviceProvider);
    }

    public static PopularSearchRemoteDataSource newInstance(
            QuerylyApiServices service) {
        return new PopularSearchRemoteDataSource(service);
    }
}
