/*
 * Supplies ProfileLocalDataSource through ProfileModule.profileLocalDataSourceProvider. get()
 * resolves a UserProfile from its provider and passes it, together with the stored module, to the
 * static method, which calls the module and rejects a null result. create() only stores the module
 * and the provider, so nothing runs until get().
 */
package com.lanvodex.ibdapp.main.more.profile.di;

import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.main.more.profile.data.datasource.ProfileLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileModule_ProfileLocalDataSourceProviderFactory implements Factory<ProfileLocalDataSource> {
  private final ProfileModule module;

  private final Provider<UserProfile> userProfileProvider;

  public ProfileModule_ProfileLocalDataSourceProviderFactory(ProfileModule module,
      Provider<UserProfile> userProfileProvider) {
    this.module = module;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ProfileLocalDataSource get() {
    // A new UserProfile is requested on each call, so the module receives whatever the UserProfile
    // binding yields at that moment.
    return profileLocalDataSourceProvider(module, userProfileProvider.get());
  }

  public static ProfileModule_ProfileLocalDataSourceProviderFactory create(ProfileModule module,
      Provider<UserProfile> userProfileProvider) {
    return new ProfileModule_ProfileLocalDataSourceProviderFactory(module, userProfileProvider);
  }

  public static ProfileLocalDataSource profileLocalDataSourceProvider(ProfileModule instance,
      UserProfile userProfile) {
    // A null from the module method stops here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.profileLocalDataSourceProvider(userProfile));
  }
}
