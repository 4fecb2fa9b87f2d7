/*
 * Injects PremiumListActivity's dependencies from two providers: the LoginClient goes through the
 * base activity's injector, and the UacAds is assigned straight to the activity's field. Each
 * injectMembers call calls get() on both providers; create is the static factory.
 */
package com.lanvodex.ibdapp.premiumlist;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PremiumListActivity_MembersInjector implements MembersInjector<PremiumListActivity> {
  private final Provider<LoginClient> loginClientProvider;

  private final Provider<UacAds> uacAdsProvider;

  public PremiumListActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
      Provider<UacAds> uacAdsProvider) {
    this.loginClientProvider = loginClientProvider;
    this.uacAdsProvider = uacAdsProvider;
  }

  public static MembersInjector<PremiumListActivity> create(
      Provider<LoginClient> loginClientProvider, Provider<UacAds> uacAdsProvider) {
    return new PremiumListActivity_MembersInjector(loginClientProvider, uacAdsProvider);
  }

  @Override
  public void injectMembers(PremiumListActivity instance) {
    // The base-class field is filled first, then this class's own field.
    BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
    injectUacAds(instance, uacAdsProvider.get());
  }

  public static void injectUacAds(PremiumListActivity instance, UacAds uacAds) {
    instance.uacAds = uacAds;
  }
}
