/*
 * A Dagger factory for CmpListenerDelegate that needs a Context and a MutableStateFlow of a
 * String-to-Boolean map. get() reads both providers and passes the values to newInstance, which
 * calls the constructor. create wraps the two providers in a factory, and newInstance builds a
 * delegate directly from values.
 */
package com.lanvodex.ibdapp.frameworks.cmp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmpListenerDelegate_Factory implements Factory<CmpListenerDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider;

  public CmpListenerDelegate_Factory(Provider<Context> contextProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider) {
    this.contextProvider = contextProvider;
    this.adsProvidersProvider = adsProvidersProvider;
  }

  @Override
  public CmpListenerDelegate get() {
    // Both providers are read on every call, so whether repeated calls share a context or flow
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), adsProvidersProvider.get());
  }

  public static CmpListenerDelegate_Factory create(Provider<Context> contextProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider) {
    return new CmpListenerDelegate_Factory(contextProvider, adsProvidersProvider);
  }

  public static CmpListenerDelegate newInstance(Context context,
      MutableStateFlow<Map<String, Boolean>> adsProviders) {
    return new CmpListenerDelegate(context, adsProviders);
  }
}
