package com.lanvodex.ibdapp.main.more.profile.presentation;

/**
 * Holds the fully qualified name of ProfileViewModel as the string for the KeyModule entry's lazy
 * class key.
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.more.profile.presentation.ProfileViewModel";
}
