/*
 * Holds the class name used as the lazy map key for the view-model binding.
 */
package com.lanvodex.ibdapp.login.fragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SignupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.lanvodex.ibdapp.login.fragment.SignupViewModel";

  // Typed field that refers to SignupViewModel alongside the key name.
  static SignupViewModel keepFieldType;
}
