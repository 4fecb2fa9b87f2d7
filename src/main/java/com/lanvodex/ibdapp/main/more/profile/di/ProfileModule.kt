/*
 * Dagger wiring for the profile feature: UserProfile feeds ProfileLocalDataSource, which feeds
 * ProfileRepositoryImp bound as ProfileRepository, which feeds GetProfileData. UserProfile and
 * GetProfileData are singleton-scoped, while the data source and repository are built anew for
 * each injection.
 */
package com.lanvodex.ibdapp.main.more.profile.di

import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.main.more.profile.data.datasource.ProfileLocalDataSource
import com.lanvodex.ibdapp.main.more.profile.data.repository.ProfileRepositoryImp
import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository
import com.lanvodex.ibdapp.main.more.profile.domain.usecase.GetProfileData
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProfileModule {

    @Provides
    @Singleton
    fun userProfileProvider(): UserProfile = UserProfile

    @Provides
    fun profileLocalDataSourceProvider(userProfile: UserProfile): ProfileLocalDataSource =
        ProfileLocalDataSource(userProfile)

    @Provides
    fun profileRepositoryProvider(profileLocalDataSource: ProfileLocalDataSource): ProfileRepository =
        ProfileRepositoryImp(profileLocalDataSource)

    /**
     * Being a singleton, GetProfileData keeps the first repository instance it receives, even
     * though the repository provider itself is unscoped.
     */
    @Provides
    @Singleton
    fun getProfileData(repository: ProfileRepository): GetProfileData =
        GetProfileData(repository)
}
