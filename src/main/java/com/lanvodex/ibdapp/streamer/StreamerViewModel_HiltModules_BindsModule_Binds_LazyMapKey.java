/*
 * Records StreamerViewModel's fully qualified class name as the lazy class key for BindsModule's
 * map entry.
 */
package com.lanvodex.ibdapp.streamer;

public final class StreamerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StreamerViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.streamer.StreamerViewModel";
}
