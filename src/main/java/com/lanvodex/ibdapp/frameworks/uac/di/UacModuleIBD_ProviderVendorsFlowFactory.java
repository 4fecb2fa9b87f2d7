/*
 * Exposes the module's MutableStateFlow of String-to-Boolean maps as a Dagger binding. get() calls
 * providerVendorsFlow on each request, and the static helper makes the same call while rejecting
 * null. This factory keeps no flow between calls, so the module method decides whether repeated
 * calls share one flow.
 */
package com.lanvodex.ibdapp.frameworks.uac.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UacModuleIBD_ProviderVendorsFlowFactory implements Factory<MutableStateFlow<Map<String, Boolean>>> {
  private final UacModuleIBD module;

  public UacModuleIBD_ProviderVendorsFlowFactory(UacModuleIBD module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow<Map<String, Boolean>> get() {
    return providerVendorsFlow(module);
  }

  public static UacModuleIBD_ProviderVendorsFlowFactory create(UacModuleIBD module) {
    return new UacModuleIBD_ProviderVendorsFlowFactory(module);
  }

  public static MutableStateFlow<Map<String, Boolean>> providerVendorsFlow(UacModuleIBD instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerVendorsFlow());
  }
}
