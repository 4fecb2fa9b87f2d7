/*
 * Injects SignInFragment's LoginClient. Each injectMembers call reads the provider once and writes
 * the result into the fragment's package-visible field through injectLoginClient.
 */
package com.lanvodex.ibdapp.login.fragment;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<LoginClient> loginClientProvider;

  public SignInFragment_MembersInjector(Provider<LoginClient> loginClientProvider) {
    this.loginClientProvider = loginClientProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<LoginClient> loginClientProvider) {
    return new SignInFragment_MembersInjector(loginClientProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Whether get returns a shared LoginClient depends on how the provider is bound.
    injectLoginClient(instance, loginClientProvider.get());
  }

  public static void injectLoginClient(SignInFragment instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }
}
