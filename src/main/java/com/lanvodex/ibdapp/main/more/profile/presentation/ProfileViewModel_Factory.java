/*
 * Builds ProfileViewModel for Dagger: an instance keeps a Provider of GetProfileData, and each
 * get() resolves it and passes it to the static newInstance, which calls the constructor. create()
 * only stores the provider, so the view model and its use case are made at get() time.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation;

import com.lanvodex.ibdapp.main.more.profile.domain.usecase.GetProfileData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetProfileData> getProfileDataProvider;

  public ProfileViewModel_Factory(Provider<GetProfileData> getProfileDataProvider) {
    this.getProfileDataProvider = getProfileDataProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call yields a distinct ProfileViewModel; keeping it across configuration changes is
    // left to the ViewModel machinery that calls this.
    return newInstance(getProfileDataProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<GetProfileData> getProfileDataProvider) {
    return new ProfileViewModel_Factory(getProfileDataProvider);
  }

  public static ProfileViewModel newInstance(GetProfileData getProfileData) {
    return new ProfileViewModel(getProfileData);
  }
}
