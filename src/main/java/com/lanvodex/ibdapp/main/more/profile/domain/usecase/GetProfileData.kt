/*
 * Use case called like a function: invoking the instance returns the repository's current
 * UserData, with no threading or mapping of its own.
 */
package com.lanvodex.ibdapp.main.more.profile.domain.usecase

import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.main.more.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetProfileData @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): UserProfile.UserData = repository.getProfile()
}
