/*
 * Supplies GetProfileData through the ProfileModule method getProfileData rather than a
 * constructor. get() resolves a ProfileRepository from its provider, then the static
 * getProfileData calls the module method with it and checks the result for null, so a module that
 * returns null fails right here.
 */
package com.lanvodex.ibdapp.main.more.profile.di;

import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository;
import com.lanvodex.ibdapp.main.more.profile.domain.usecase.GetProfileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileModule_GetProfileDataFactory implements Factory<GetProfileData> {
  private final ProfileModule module;

  private final Provider<ProfileRepository> repositoryProvider;

  public ProfileModule_GetProfileDataFactory(ProfileModule module,
      Provider<ProfileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileData get() {
    // The repository is resolved first; if that provider fails, the module method is never called.
    return getProfileData(module, repositoryProvider.get());
  }

  public static ProfileModule_GetProfileDataFactory create(ProfileModule module,
      Provider<ProfileRepository> repositoryProvider) {
    return new ProfileModule_GetProfileDataFactory(module, repositoryProvider);
  }

  public static GetProfileData getProfileData(ProfileModule instance,
      ProfileRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches code that depends on GetProfileData.
    return Preconditions.checkNotNullFromProvides(instance.getProfileData(repository));
  }
}
