/*
 * Injects SessionFragment's LoginClient. injectMembers pulls one instance from the provider on
 * each call and stores it through the static injectLoginClient, which writes the package-visible
 * field directly.
 */
package com.lanvodex.ibdapp.login.fragment;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final Provider<LoginClient> loginClientProvider;

  public SessionFragment_MembersInjector(Provider<LoginClient> loginClientProvider) {
    this.loginClientProvider = loginClientProvider;
  }

  public static MembersInjector<SessionFragment> create(Provider<LoginClient> loginClientProvider) {
    return new SessionFragment_MembersInjector(loginClientProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    injectLoginClient(instance, loginClientProvider.get());
  }

  // Can also be called on its own to set the field from an instance already in hand.
  public static void injectLoginClient(SessionFragment instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }
}
