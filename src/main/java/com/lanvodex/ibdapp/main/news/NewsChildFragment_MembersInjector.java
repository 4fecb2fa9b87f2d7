/*
 * Fills a NewsChildFragment's uacAds and uacAnalytics fields from two Dagger providers.
 * injectMembers asks each provider for a value once per call, uacAds first, and assigns each value
 * straight to its field, so both fields must be reachable from this package. The two static
 * injectors let a caller set a single field with a value it already holds, without going through a
 * provider.
 */
package com.lanvodex.ibdapp.main.news;

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsChildFragment_MembersInjector implements MembersInjector<NewsChildFragment> {
  private final Provider<UacAds> uacAdsProvider;

  private final Provider<UACAnalytics> uacAnalyticsProvider;

  public NewsChildFragment_MembersInjector(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    this.uacAdsProvider = uacAdsProvider;
    this.uacAnalyticsProvider = uacAnalyticsProvider;
  }

  public static MembersInjector<NewsChildFragment> create(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    return new NewsChildFragment_MembersInjector(uacAdsProvider, uacAnalyticsProvider);
  }

  @Override
  public void injectMembers(NewsChildFragment instance) {
    injectUacAds(instance, uacAdsProvider.get());
    injectUacAnalytics(instance, uacAnalyticsProvider.get());
  }

  public static void injectUacAds(NewsChildFragment instance, UacAds uacAds) {
    instance.uacAds = uacAds;
  }

  public static void injectUacAnalytics(NewsChildFragment instance, UACAnalytics uacAnalytics) {
    instance.uacAnalytics = uacAnalytics;
  }
}
