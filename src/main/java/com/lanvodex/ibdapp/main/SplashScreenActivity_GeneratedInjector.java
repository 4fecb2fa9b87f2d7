/*
 * Declares the component entry point that fills a SplashScreenActivity's injected fields.
 */
package com.lanvodex.ibdapp.main;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
