/*
 * Dagger members injector for NewsArticleFragment. On every injectMembers call it takes an ad
 * object and an analytics object from its two providers and assigns them to the fragment's fields.
 * No base-class field is set here, unlike the activity's injector.
 */
package com.lanvodex.ibdapp.newsarticle;

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsArticleFragment_MembersInjector implements MembersInjector<NewsArticleFragment> {
  private final Provider<UacAds> uacAdsProvider;

  private final Provider<UACAnalytics> uacAnalyticsProvider;

  public NewsArticleFragment_MembersInjector(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    this.uacAdsProvider = uacAdsProvider;
    this.uacAnalyticsProvider = uacAnalyticsProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same two providers in the same order.
   */
  public static MembersInjector<NewsArticleFragment> create(Provider<UacAds> uacAdsProvider,
      Provider<UACAnalytics> uacAnalyticsProvider) {
    return new NewsArticleFragment_MembersInjector(uacAdsProvider, uacAnalyticsProvider);
  }

  @Override
  public void injectMembers(NewsArticleFragment instance) {
    injectUacAds(instance, uacAdsProvider.get());
    injectUacAnalytics(instance, uacAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly; injectMembers uses it, and it can be called on its own.
   */
  public static void injectUacAds(NewsArticleFragment instance, UacAds uacAds) {
    instance.uacAds = uacAds;
  }

  public static void injectUacAnalytics(NewsArticleFragment instance, UACAnalytics uacAnalytics) {
    instance.uacAnalytics = uacAnalytics;
  }
}
