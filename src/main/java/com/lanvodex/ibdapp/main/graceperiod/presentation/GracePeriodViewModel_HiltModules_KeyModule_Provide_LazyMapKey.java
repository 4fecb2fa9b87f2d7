/*
 * Holds, as a string, the fully qualified GracePeriodViewModel class name that keys the KeyModule
 * key-set entry.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

public final class GracePeriodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodViewModel";

  static GracePeriodViewModel keepFieldType;
}
