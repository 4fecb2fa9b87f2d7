/*
 * A Dagger factory that builds a UACAnalytics from a UACClient. get() reads the provider and
 * passes the client to newInstance. create wraps a provider, and newInstance builds directly from
 * a client value.
 */
package com.lanvodex.ibdapp.frameworks.uac;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UACAnalytics_Factory implements Factory<UACAnalytics> {
  private final Provider<UACClient> uacClientProvider;

  public UACAnalytics_Factory(Provider<UACClient> uacClientProvider) {
    this.uacClientProvider = uacClientProvider;
  }

  @Override
  public UACAnalytics get() {
    return newInstance(uacClientProvider.get());
  }

  public static UACAnalytics_Factory create(Provider<UACClient> uacClientProvider) {
    return new UACAnalytics_Factory(uacClientProvider);
  }

  public static UACAnalytics newInstance(UACClient uacClient) {
    return new UACAnalytics(uacClient);
  }
}
