/*
 * Fills MyListDetailActivity's injected fields from two providers. injectMembers first sets the
 * LoginClient through BaseActivity's injector, then sets the UacAds field directly. Each call
 * pulls values from the providers again, so whether instances are shared depends on those
 * providers.
 */
package com.lanvodex.ibdapp.listdetail;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyListDetailActivity_MembersInjector implements MembersInjector<MyListDetailActivity> {
  private final Provider<LoginClient> loginClientProvider;

  private final Provider<UacAds> uacAdsProvider;

  public MyListDetailActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
      Provider<UacAds> uacAdsProvider) {
    this.loginClientProvider = loginClientProvider;
    this.uacAdsProvider = uacAdsProvider;
  }

  public static MembersInjector<MyListDetailActivity> create(
      Provider<LoginClient> loginClientProvider, Provider<UacAds> uacAdsProvider) {
    return new MyListDetailActivity_MembersInjector(loginClientProvider, uacAdsProvider);
  }

  @Override
  public void injectMembers(MyListDetailActivity instance) {
    BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
    injectUacAds(instance, uacAdsProvider.get());
  }

  public static void injectUacAds(MyListDetailActivity instance, UacAds uacAds) {
    // The field is written directly, so uacAds must stay non-private and visible within this
    // package.
    instance.uacAds = uacAds;
  }
}
