/*
 * Supplies the MarketViewModel class name as the lazy map key for KeyModule's entry.
 */
package com.lanvodex.ibdapp.main.market.presenter;

public final class MarketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MarketViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.market.presenter.MarketViewModel";
}
