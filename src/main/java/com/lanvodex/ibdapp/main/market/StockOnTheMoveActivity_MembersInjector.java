/*
 * Fills a StockOnTheMoveActivity's injected fields. injectMembers sets the login client through
 * BaseActivity_MembersInjector, since that field belongs to the base class. It then sets this
 * class's uacAds through the static setter. Each call asks both stored providers again.
 */
package com.lanvodex.ibdapp.main.market;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StockOnTheMoveActivity_MembersInjector implements MembersInjector<StockOnTheMoveActivity> {
  private final Provider<LoginClient> loginClientProvider;

  private final Provider<UacAds> uacAdsProvider;

  public StockOnTheMoveActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
      Provider<UacAds> uacAdsProvider) {
    this.loginClientProvider = loginClientProvider;
    this.uacAdsProvider = uacAdsProvider;
  }

  public static MembersInjector<StockOnTheMoveActivity> create(
      Provider<LoginClient> loginClientProvider, Provider<UacAds> uacAdsProvider) {
    return new StockOnTheMoveActivity_MembersInjector(loginClientProvider, uacAdsProvider);
  }

  @Override
  public void injectMembers(StockOnTheMoveActivity instance) {
    // The inherited field is set first through the base class's injector, then the subclass's own
    // field.
    BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
    injectUacAds(instance, uacAdsProvider.get());
  }

  // Writes the field directly, so it must be visible from this package; a null argument clears it.
  public static void injectUacAds(StockOnTheMoveActivity instance, UacAds uacAds) {
    instance.uacAds = uacAds;
  }
}
