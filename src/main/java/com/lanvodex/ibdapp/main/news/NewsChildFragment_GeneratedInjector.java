/*
 * Declares one method that receives a NewsChildFragment whose members are to be injected.
 */
package com.lanvodex.ibdapp.main.news;

public interface NewsChildFragment_GeneratedInjector {
  void injectNewsChildFragment(NewsChildFragment newsChildFragment);
}
