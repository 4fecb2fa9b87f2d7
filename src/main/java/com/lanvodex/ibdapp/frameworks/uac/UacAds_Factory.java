/*
 * A Dagger factory for UacAds, which needs no dependencies. create returns one shared factory
 * instance, while get builds a new UacAds on each call.
 */
package com.lanvodex.ibdapp.frameworks.uac;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UacAds_Factory implements Factory<UacAds> {
  @Override
  public UacAds get() {
    return newInstance();
  }

  public static UacAds_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UacAds newInstance() {
    return new UacAds();
  }

  // The holder class is initialised only when create first reads INSTANCE, and the JVM runs that
  // class initialisation only once.
  private static final class InstanceHolder {
    static final UacAds_Factory INSTANCE = new UacAds_Factory();
  }
}
