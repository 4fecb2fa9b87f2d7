/*
 * Declares the method through which a component fills a GracePeriodDialog's injected members.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

public interface GracePeriodDialog_GeneratedInjector {
  void injectGracePeriodDialog(GracePeriodDialog gracePeriodDialog);
}
