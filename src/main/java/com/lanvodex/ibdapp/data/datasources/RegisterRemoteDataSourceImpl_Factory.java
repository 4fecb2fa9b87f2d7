/*
 * Dagger factory that builds a RegisterRemoteDataSourceImpl around an ILoginService. get() asks
 * the provider for a service and hands it to newInstance, so each call yields a fresh instance and
 * nothing is cached here.
 */
package com.lanvodex.ibdapp.data.datasources;

import com.lanvodex.ibdapp.api.ILoginService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterRemoteDataSourceImpl_Factory implements Factory<RegisterRemoteDataSourceImpl> {
  private final Provider<ILoginService> serviceProvider;

  public RegisterRemoteDataSourceImpl_Factory(Provider<ILoginService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterRemoteDataSourceImpl get() {
    // The provider is queried on every get(), not once at construction.
    return newInstance(serviceProvider.get());
  }

  public static RegisterRemoteDataSourceImpl_Factory create(
      Provider<ILoginService> serviceProvider) {
    return new RegisterRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static RegisterRemoteDataSourceImpl newInstance(ILoginService service) {
    return new RegisterRemoteDataSourceImpl(service);
  }
}
