/*
 * A Dagger factory that gets a CmpListenerDelegate from CmpModule's providerCmpListenerDelegate
 * method and not from a constructor. It keeps the module instance together with providers for the
 * Application and a MutableStateFlow of a String-to-Boolean map. get() reads both providers on
 * each call and sends them through the static helper. The helper rejects a null result, so a
 * provides method that returns null fails at once.
 */
package com.lanvodex.ibdapp.frameworks.cmp.di;

import android.app.Application;

import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmpModule_ProviderCmpListenerDelegateFactory implements Factory<CmpListenerDelegate> {
  // Kept because providerCmpListenerDelegate is an instance method of the module.
  private final CmpModule module;

  private final Provider<Application> appProvider;

  private final Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider;

  public CmpModule_ProviderCmpListenerDelegateFactory(CmpModule module,
      Provider<Application> appProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.adsProvidersProvider = adsProvidersProvider;
  }

  @Override
  public CmpListenerDelegate get() {
    return providerCmpListenerDelegate(module, appProvider.get(), adsProvidersProvider.get());
  }

  public static CmpModule_ProviderCmpListenerDelegateFactory create(CmpModule module,
      Provider<Application> appProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> adsProvidersProvider) {
    return new CmpModule_ProviderCmpListenerDelegateFactory(module, appProvider, adsProvidersProvider);
  }

  public static CmpListenerDelegate providerCmpListenerDelegate(CmpModule instance,
      Application app, MutableStateFlow<Map<String, Boolean>> adsProviders) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and returns the value otherwise.
    return Preconditions.checkNotNullFromProvides(instance.providerCmpListenerDelegate(app, adsProviders));
  }
}
