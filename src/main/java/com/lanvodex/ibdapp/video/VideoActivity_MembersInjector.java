/*
 * Fills a VideoActivity's injected fields from three providers: the login client through
 * BaseActivity's injector, then the ads and analytics objects through this class's own static
 * setters. Each injectMembers call reads each provider once, so a provider that gives a new object
 * per call gives each activity its own. The static setters let other code assign one field
 * directly from a value it already has, without building this class.
 */
package com.lanvodex.ibdapp.video;

import com.lanvodex.ibdapp.BaseActivity_MembersInjector;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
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
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
	private final Provider<LoginClient> loginClientProvider;

	private final Provider<UacAds> uacAdsProvider;

	private final Provider<UACAnalytics> uacAnalyticsProvider;

	public VideoActivity_MembersInjector(Provider<LoginClient> loginClientProvider,
	                                     Provider<UacAds> uacAdsProvider,
	                                     Provider<UACAnalytics> uacAnalyticsProvider) {
		this.loginClientProvider = loginClientProvider;
		this.uacAdsProvider = uacAdsProvider;
		this.uacAnalyticsProvider = uacAnalyticsProvider;
	}

	// Behaves like the constructor. The providers are only stored here, so nothing is resolved
	// until injectMembers runs.
	public static MembersInjector<VideoActivity> create(Provider<LoginClient> loginClientProvider,
	                                                    Provider<UacAds> uacAdsProvider,
	                                                    Provider<UACAnalytics> uacAnalyticsProvider) {
		return new VideoActivity_MembersInjector(loginClientProvider, uacAdsProvider, uacAnalyticsProvider);
	}

	@Override
	public void injectMembers(VideoActivity instance) {
		// The login client is handed to the base class's injector, while the other two fields are
		// set by the setters below.
		BaseActivity_MembersInjector.injectLoginClient(instance, loginClientProvider.get());
		injectUacAds(instance, uacAdsProvider.get());
		injectUacAnalytics(instance, uacAnalyticsProvider.get());
	}

	public static void injectUacAds(VideoActivity instance, UacAds uacAds) {
		instance.uacAds = uacAds;
	}

	public static void injectUacAnalytics(VideoActivity instance, UACAnalytics uacAnalytics) {
		instance.uacAnalytics = uacAnalytics;
	}
}
