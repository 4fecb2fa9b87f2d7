/*
 * Injects a MyApplication by taking a LoginClient and a UACClient from their Providers and writing
 * each into the matching field of the application.
 */
package com.lanvodex.ibdapp;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.frameworks.uac.UACClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<LoginClient> loginClientProvider;

  private final Provider<UACClient> uacClientProvider;

  public MyApplication_MembersInjector(Provider<LoginClient> loginClientProvider,
      Provider<UACClient> uacClientProvider) {
    this.loginClientProvider = loginClientProvider;
    this.uacClientProvider = uacClientProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<LoginClient> loginClientProvider,
      Provider<UACClient> uacClientProvider) {
    return new MyApplication_MembersInjector(loginClientProvider, uacClientProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // get() runs on every injection, so whether a client is shared depends on its binding's scope;
    // the login client is always assigned before the UAC client.
    injectLoginClient(instance, loginClientProvider.get());
    injectUacClient(instance, uacClientProvider.get());
  }

  /**
   * Static setters let a component fill one field without building this class, and they only
   * compile because the target fields are not private.
   */
  public static void injectLoginClient(MyApplication instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }

  public static void injectUacClient(MyApplication instance, UACClient uacClient) {
    instance.uacClient = uacClient;
  }
}
