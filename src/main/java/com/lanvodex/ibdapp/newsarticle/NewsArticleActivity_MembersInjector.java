/*
 * Dagger members injector for NewsArticleActivity. It holds providers for a login client, an ad
 * object and an analytics object. On each injectMembers call it takes one value from each provider
 * and writes it into the activity. The static inject methods assign a single field directly, so
 * they can also be used on their own.
 */
package com.lanvodex.ibdapp.newsarticle;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsArticleActivity_MembersInjector implements MembersInjector<NewsArticleActivity> {
    private final Provider<LoginClient> loginClientProvider;

    private final Provider<UacAds> uacAdsProvider;

    private final Provider<UACAnalytics> uacAnalyticsProvider;

    public NewsArticleActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
                                                 Provider<UacAds> uacAdsProvider,
                                                 Provider<UACAnalytics> uacAnalyticsProvider) {
        this.loginClientProvider = loginClientProvider;
        this.uacAdsProvider = uacAdsProvider;
        this.uacAnalyticsProvider = uacAnalyticsProvider;
    }

    /**
     * Factory equivalent to the constructor, taking the same three providers in the same order.
     */
    public static MembersInjector<NewsArticleActivity> create(
            Provider<LoginClient> loginClientProvider, Provider<UacAds> uacAdsProvider,
            Provider<UACAnalytics> uacAnalyticsProvider) {
        return new NewsArticleActivity_MembersInjector(loginClientProvider, uacAdsProvider, uacAnalyticsProvider);
    }

    @Override
    public void injectMembers(NewsArticleActivity instance) {
        // The login client belongs to BaseActivity, so that class's injector sets it; the
        // activity's own two fields follow.
        BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
        injectUacAds(instance, uacAdsProvider.get());
        injectUacAnalytics(instance, uacAnalyticsProvider.get());
    }

    /**
     * Assigns the activity's non-private field directly, storing whatever value is passed, null
     * included.
     */
    public static void injectUacAds(NewsArticleActivity instance, UacAds uacAds) {
        instance.uacAds = uacAds;
    }

    public static void injectUacAnalytics(NewsArticleActivity instance, UACAnalytics uacAnalytics) {
        instance.uacAnalytics = uacAnalytics;
    }
}
