/*
 * Declares the method through which a component fills a MarketFragment's injected members.
 */
package com.lanvodex.ibdapp.main.market;

public interface MarketFragment_GeneratedInjector {
  void injectMarketFragment(MarketFragment marketFragment);
}
