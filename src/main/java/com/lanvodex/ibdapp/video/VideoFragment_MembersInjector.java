/*
 * Assigns a VideoFragment's ads and analytics fields from two providers, reading each provider
 * once per injectMembers call. Unlike the activity's injector, it sets no login client. The static
 * setters let other code set one field directly from a value it already has.
 */
package com.lanvodex.ibdapp.video;

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics;
import com.lanvodex.ibdapp.frameworks.uac.UacAds;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
		"SpellCheckingInspection",
		"deprecation",
		"unchecked",
		"cast",
		"RedundantCast",
		"RedundantSuppression"
})
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
	private final Provider<UacAds> uacAdsProvider;

	private final Provider<UACAnalytics> uacAnalyticsProvider;

	public VideoFragment_MembersInjector(Provider<UacAds> uacAdsProvider,
	                                     Provider<UACAnalytics> uacAnalyticsProvider) {
		this.uacAdsProvider = uacAdsProvider;
		this.uacAnalyticsProvider = uacAnalyticsProvider;
	}

	// Only stores the providers. They are first read in injectMembers.
	public static MembersInjector<VideoFragment> create(Provider<UacAds> uacAdsProvider,
	                                                    Provider<UACAnalytics> uacAnalyticsProvider) {
		return new VideoFragment_MembersInjector(uacAdsProvider, uacAnalyticsProvider);
	}

	@Override
	public void injectMembers(VideoFragment instance) {
		injectUacAds(instance, uacAdsProvider.get());
		injectUacAnalytics(instance, uacAnalyticsProvider.get());
	}

	public static void injectUacAds(VideoFragment instance, UacAds uacAds) {
		instance.uacAds = uacAds;
	}

	public static void injectUacAnalytics(VideoFragment instance, UACAnalytics uacAnalytics) {
		instance.uacAnalytics = uacAnalytics;
	}
}
