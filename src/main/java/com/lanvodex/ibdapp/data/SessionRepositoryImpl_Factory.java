/*
 * Supplies SessionRepositoryImpl instances to Dagger. create wraps a provider of the remote data
 * source. Each get call asks that provider for a data source and hands it to newInstance, which
 * calls the constructor. Nothing is cached here, so every get builds a new repository unless an
 * outer scope caches it.
 */
package com.lanvodex.ibdapp.data;

import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<RegisterRemoteDataSource> sessionDataSourceRemoteProvider;

  public SessionRepositoryImpl_Factory(
      Provider<RegisterRemoteDataSource> sessionDataSourceRemoteProvider) {
    this.sessionDataSourceRemoteProvider = sessionDataSourceRemoteProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    return newInstance(sessionDataSourceRemoteProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<RegisterRemoteDataSource> sessionDataSourceRemoteProvider) {
    return new SessionRepositoryImpl_Factory(sessionDataSourceRemoteProvider);
  }

  public static SessionRepositoryImpl newInstance(RegisterRemoteDataSource sessionDataSourceRemote) {
    return new SessionRepositoryImpl(sessionDataSourceRemote);
  }
}
