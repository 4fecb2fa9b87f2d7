/*
 * Domain-side contract for reading the user's profile data synchronously.
 */
package com.lanvodex.ibdapp.main.more.profile.domain.repository

import com.lanvodex.ibdapp.config.UserProfile

interface ProfileRepository {
    fun getProfile(): UserProfile.UserData
}
