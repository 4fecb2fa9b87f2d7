/*
 * Declares the method through which a component fills a StockOnTheMoveActivity's injected members.
 */
package com.lanvodex.ibdapp.main.market;

public interface StockOnTheMoveActivity_GeneratedInjector {
  void injectStockOnTheMoveActivity(StockOnTheMoveActivity stockOnTheMoveActivity);
}
