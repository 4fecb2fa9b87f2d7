/*
 * Injects a LoginClient into the loginClient field of BaseActivity, taking a fresh value from the
 * supplied provider on each injection.
 */
package com.lanvodex.ibdapp;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LoginClient> loginClientProvider;

  public BaseActivity_MembersInjector(Provider<LoginClient> loginClientProvider) {
    this.loginClientProvider = loginClientProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<LoginClient> loginClientProvider) {
    return new BaseActivity_MembersInjector(loginClientProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectLoginClient(instance, loginClientProvider.get());
  }

  /**
   * Writes the field directly, so loginClient must stay accessible from this package and cannot be
   * made private.
   */
  public static void injectLoginClient(BaseActivity instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }
}
