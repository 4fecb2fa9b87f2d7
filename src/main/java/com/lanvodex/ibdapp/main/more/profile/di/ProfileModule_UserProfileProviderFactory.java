/*
 * Supplies UserProfile by calling ProfileModule.userProfileProvider with no inputs. get() calls
 * the module method each time and throws a NullPointerException if it returns null, so the rest of
 * the profile chain never gets a null UserProfile.
 */
package com.lanvodex.ibdapp.main.more.profile.di;

import com.lanvodex.ibdapp.config.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_UserProfileProviderFactory implements Factory<UserProfile> {
  private final ProfileModule module;

  public ProfileModule_UserProfileProviderFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfile get() {
    return userProfileProvider(module);
  }

  public static ProfileModule_UserProfileProviderFactory create(ProfileModule module) {
    return new ProfileModule_UserProfileProviderFactory(module);
  }

  public static UserProfile userProfileProvider(ProfileModule instance) {
    // The module method runs again on each call; nothing here caches its result.
    return Preconditions.checkNotNullFromProvides(instance.userProfileProvider());
  }
}
