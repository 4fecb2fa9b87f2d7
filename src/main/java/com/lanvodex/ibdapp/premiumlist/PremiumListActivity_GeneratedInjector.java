/*
 * The Hilt base class casts its generated component to this to inject PremiumListActivity.
 */
package com.lanvodex.ibdapp.premiumlist;

public interface PremiumListActivity_GeneratedInjector {
  void injectPremiumListActivity(PremiumListActivity premiumListActivity);
}
