/*
 * Creates ProfileLocalDataSource objects for Dagger: an instance keeps a Provider of UserProfile,
 * and each get() asks that provider for a UserProfile and hands it to the static newInstance,
 * which calls the constructor. create() only wraps a provider, so nothing is built until get() is
 * called.
 */
package com.lanvodex.ibdapp.main.more.profile.data.datasource;

import com.lanvodex.ibdapp.config.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileLocalDataSource_Factory implements Factory<ProfileLocalDataSource> {
  private final Provider<UserProfile> userProfileProvider;

  public ProfileLocalDataSource_Factory(Provider<UserProfile> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ProfileLocalDataSource get() {
    // A new data source is built on every call, because newInstance always uses new; any sharing
    // must come from the scope around this factory.
    return newInstance(userProfileProvider.get());
  }

  public static ProfileLocalDataSource_Factory create(Provider<UserProfile> userProfileProvider) {
    return new ProfileLocalDataSource_Factory(userProfileProvider);
  }

  public static ProfileLocalDataSource newInstance(UserProfile userProfile) {
    return new ProfileLocalDataSource(userProfile);
  }
}
