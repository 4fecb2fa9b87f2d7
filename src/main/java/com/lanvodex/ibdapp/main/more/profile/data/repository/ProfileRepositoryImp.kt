/*
 * Implements ProfileRepository by delegating straight to ProfileLocalDataSource, so every profile
 * read comes from UserProfile and the call returns synchronously on the caller's thread.
 */
package com.lanvodex.ibdapp.main.more.profile.data.repository

import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.main.more.profile.data.datasource.ProfileLocalDataSource
import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class ProfileRepositoryImp @Inject constructor(
    private val localDataSource: ProfileLocalDataSource
) : ProfileRepository {
    override fun getProfile(): UserProfile.UserData = localDataSource.getProfile()
}
