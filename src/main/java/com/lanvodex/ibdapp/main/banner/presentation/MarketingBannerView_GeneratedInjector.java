/*
 * Declares the entry point that fills a MarketingBannerView's injected dependencies.
 */
package com.lanvodex.ibdapp.main.banner.presentation;

public interface MarketingBannerView_GeneratedInjector {
  void injectMarketingBannerView(MarketingBannerView marketingBannerView);
}
