/*
 * Fills a MarketFragment's uacAds and uacAnalytics fields. injectMembers pulls one value from each
 * stored provider and writes it through the static setters. Those setters can also be called alone
 * when a value is already in hand. The fields are written directly, so they must be visible from
 * this package.
 */
package com.lanvodex.ibdapp.main.market;

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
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
public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<UacAds> uacAdsProvider;

  private final Provider<UACAnalytics> uacAnalyticsProvider;

  public MarketFragment_MembersInjector(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    this.uacAdsProvider = uacAdsProvider;
    this.uacAnalyticsProvider = uacAnalyticsProvider;
  }

  public static MembersInjector<MarketFragment> create(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    return new MarketFragment_MembersInjector(uacAdsProvider, uacAnalyticsProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // Ads are set before analytics. Each provider is asked once per injectMembers call, so
    // repeated injection may pass in fresh objects.
    injectUacAds(instance, uacAdsProvider.get());
    injectUacAnalytics(instance, uacAnalyticsProvider.get());
  }

  // Overwrites the field without checks, so passing null clears it.
  public static void injectUacAds(MarketFragment instance, UacAds uacAds) {
    instance.uacAds = uacAds;
  }

  public static void injectUacAnalytics(MarketFragment instance, UACAnalytics uacAnalytics) {
    instance.uacAnalytics = uacAnalytics;
  }
}
