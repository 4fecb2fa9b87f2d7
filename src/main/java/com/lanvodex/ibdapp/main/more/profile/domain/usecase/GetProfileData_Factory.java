/*
 * Builds GetProfileData straight from its constructor: get() resolves a ProfileRepository from the
 * stored provider and passes it to newInstance. create() only wraps the provider, and the
 * repository is fetched fresh on every get().
 */
package com.lanvodex.ibdapp.main.more.profile.domain.usecase;

import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetProfileData_Factory implements Factory<GetProfileData> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetProfileData_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileData get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProfileData_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetProfileData_Factory(repositoryProvider);
  }

  public static GetProfileData newInstance(ProfileRepository repository) {
    // A direct constructor call with no null check, unlike the ProfileModule path that also yields
    // GetProfileData.
    return new GetProfileData(repository);
  }
}
