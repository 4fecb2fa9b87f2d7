package com.lanvodex.ibdapp.shopping;

import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;

import javax.annotation.processing.Generated;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingFragment_MembersInjector implements MembersInjector<ShoppingFragment> {
  private final Provider<LoginClient> loginClientProvider;

  public ShoppingFragment_MembersInjector(Provider<LoginClient> loginClientProvider) {
    this.loginClientProvider = loginClientProvider;
  }

  public static MembersInjector<ShoppingFragment> create(Provider<LoginClient> loginClientProvider) {
    return new ShoppingFragment_MembersInjector(loginClientProvider);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void injectMembers(ShoppingFragment instance) {
    injectLoginClient(instance, loginClientProvider.get());
  }

  @InjectedFieldSignature("com.lanvodex.ibdapp.shopping.ShoppingFragment.loginClient")
  public static void injectLoginClient(ShoppingFragment instance, LoginClient loginClient) {
    instance.loginClient = loginClient;
  }
}
