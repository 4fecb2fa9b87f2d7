/*
 * Supplies ProfileRepository, an interface type, through ProfileModule.profileRepositoryProvider,
 * so the module picks the concrete class. get() resolves a ProfileLocalDataSource, then the static
 * method calls the module with it and rejects a null result. Each get() goes back through both the
 * provider and the module method.
 */
package com.lanvodex.ibdapp.main.more.profile.di;

import com.lanvodex.ibdapp.main.more.profile.data.datasource.ProfileLocalDataSource;
import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileModule_ProfileRepositoryProviderFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<ProfileLocalDataSource> profileLocalDataSourceProvider;

  public ProfileModule_ProfileRepositoryProviderFactory(ProfileModule module,
      Provider<ProfileLocalDataSource> profileLocalDataSourceProvider) {
    this.module = module;
    this.profileLocalDataSourceProvider = profileLocalDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    // The data source provider is resolved on every call; whether that gives a new or shared
    // instance depends on how that provider is scoped.
    return profileRepositoryProvider(module, profileLocalDataSourceProvider.get());
  }

  public static ProfileModule_ProfileRepositoryProviderFactory create(ProfileModule module,
      Provider<ProfileLocalDataSource> profileLocalDataSourceProvider) {
    return new ProfileModule_ProfileRepositoryProviderFactory(module, profileLocalDataSourceProvider);
  }

  public static ProfileRepository profileRepositoryProvider(ProfileModule instance,
      ProfileLocalDataSource profileLocalDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of
    // ProfileRepository are never handed null.
    return Preconditions.checkNotNullFromProvides(instance.profileRepositoryProvider(profileLocalDataSource));
  }
}
