/*
 * A Dagger factory for UACClient that needs an Application and a Flow of String-to-Boolean maps.
 * get() reads both providers and hands the values to newInstance, which calls the constructor.
 * create wraps the providers.
 */
package com.lanvodex.ibdapp.frameworks.uac;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UACClient_Factory implements Factory<UACClient> {
  private final Provider<Application> applicationProvider;

  // The wildcard type means any Flow whose element type is a subtype of Map<String, Boolean> can
  // be supplied here.
  private final Provider<Flow<? extends Map<String, Boolean>>> flowProvider;

  public UACClient_Factory(Provider<Application> applicationProvider,
      Provider<Flow<? extends Map<String, Boolean>>> flowProvider) {
    this.applicationProvider = applicationProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public UACClient get() {
    return newInstance(applicationProvider.get(), flowProvider.get());
  }

  public static UACClient_Factory create(Provider<Application> applicationProvider,
      Provider<Flow<? extends Map<String, Boolean>>> flowProvider) {
    return new UACClient_Factory(applicationProvider, flowProvider);
  }

  public static UACClient newInstance(Application application, Flow<? extends Map<String, Boolean>> flow) {
    return new UACClient(application, flow);
  }
}
