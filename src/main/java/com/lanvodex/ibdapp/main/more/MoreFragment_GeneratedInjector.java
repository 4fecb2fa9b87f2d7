/*
 * Declares the hook through which a MoreFragment's fields get injected.
 */
package com.lanvodex.ibdapp.main.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment fragment);
}
