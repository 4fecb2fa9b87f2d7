/*
 * Fills MoreFragment's loginClient field from a provider. create wraps the provider in a new
 * injector; injectMembers takes a value from the provider on each call and passes it to
 * injectLoginClient, which writes the package-visible field directly.
 */
package com.lanvodex.ibdapp.main.more;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<LoginClient> loginClientProvider;

  public MoreFragment_MembersInjector(Provider<LoginClient> loginClientProvider) {
    this.loginClientProvider = loginClientProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<LoginClient> loginClientProvider) {
    return new MoreFragment_MembersInjector(loginClientProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A new provider lookup happens for every fragment injected.
    injectLoginClient(instance, loginClientProvider.get());
  }

  @InjectedFieldSignature("com.lanvodex.ibdapp.main.more.MoreFragment.loginClient")
  public static void injectLoginClient(MoreFragment instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }
}
