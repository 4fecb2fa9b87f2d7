/*
 * Reads the user data currently held by the injected UserProfile, with no fetching or caching of
 * its own.
 */
package com.lanvodex.ibdapp.main.more.profile.data.datasource

import com.lanvodex.ibdapp.config.UserProfile
import javax.inject.Inject

class ProfileLocalDataSource @Inject constructor(private val userProfile: UserProfile) {
    fun getProfile(): UserProfile.UserData = userProfile.userData
}
