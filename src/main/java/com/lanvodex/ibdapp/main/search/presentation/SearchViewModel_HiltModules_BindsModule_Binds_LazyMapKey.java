/*
 * Holds SearchViewModel's fully qualified name as the string key for the BindsModule map entry;
 * the static field stays unassigned.
 */
package com.lanvodex.ibdapp.main.search.presentation;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvodex.ibdapp.main.search.presentation.SearchViewModel";
}
