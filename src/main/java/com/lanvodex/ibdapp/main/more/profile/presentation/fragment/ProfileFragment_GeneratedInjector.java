package com.lanvodex.ibdapp.main.more.profile.presentation.fragment;

/**
 * Generated entry point for injection of {@link com.lanvodex.ibdapp.main.more.profile.presentation.fragment.ProfileFragment
 * com.lanvodex.ibdapp.main.more.profile.presentation.fragment.ProfileFragment}
 */
public interface ProfileFragment_GeneratedInjector {
  /**
   * Fills ProfileFragment's injected members from the component that implements this interface.
   */
  void injectProfileFragment(ProfileFragment fragment);
}
