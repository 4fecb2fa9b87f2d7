/*
 * Holds the fully qualified GracePeriodViewModel class name that keys the BindsModule map entry as
 * a string.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation;

public final class GracePeriodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodViewModel";

  static GracePeriodViewModel keepFieldType;
}
