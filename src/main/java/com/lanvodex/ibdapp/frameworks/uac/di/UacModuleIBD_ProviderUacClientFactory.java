/*
 * Produces the UACClient for Dagger from two inputs: the Application and a MutableStateFlow of
 * String-to-Boolean maps. The constructor and create() only store the module and providers, and
 * nothing is resolved until get(). get() then pulls both values and hands them to the module's
 * providerUacClient. The static helper repeats that call with ready values and rejects a null
 * result with a NullPointerException.
 */
package com.lanvodex.ibdapp.frameworks.uac.di;

import android.app.Application;

import com.lanvodex.ibdapp.frameworks.uac.UACClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UacModuleIBD_ProviderUacClientFactory implements Factory<UACClient> {
  private final UacModuleIBD module;

  private final Provider<Application> appProvider;

  /**
   * The client receives the flow object itself rather than its current map.
   */
  private final Provider<MutableStateFlow<Map<String, Boolean>>> vendorsFlowProvider;

  public UacModuleIBD_ProviderUacClientFactory(UacModuleIBD module, Provider<Application> appProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> vendorsFlowProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.vendorsFlowProvider = vendorsFlowProvider;
  }

  @Override
  public UACClient get() {
    return providerUacClient(module, appProvider.get(), vendorsFlowProvider.get());
  }

  public static UacModuleIBD_ProviderUacClientFactory create(UacModuleIBD module,
      Provider<Application> appProvider,
      Provider<MutableStateFlow<Map<String, Boolean>>> vendorsFlowProvider) {
    return new UacModuleIBD_ProviderUacClientFactory(module, appProvider, vendorsFlowProvider);
  }

  public static UACClient providerUacClient(UacModuleIBD instance, Application app,
      MutableStateFlow<Map<String, Boolean>> vendorsFlow) {
    return Preconditions.checkNotNullFromProvides(instance.providerUacClient(app, vendorsFlow));
  }
}
