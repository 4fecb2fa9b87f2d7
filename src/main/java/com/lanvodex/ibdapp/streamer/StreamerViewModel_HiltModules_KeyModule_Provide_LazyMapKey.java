/*
 * Records StreamerViewModel's fully qualified class name as the lazy class key for KeyModule's
 * key-set entry.
 */
package com.lanvodex.ibdapp.streamer;

public final class StreamerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StreamerViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.streamer.StreamerViewModel";
}
