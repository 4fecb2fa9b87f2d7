/*
 * Screen state; userData is null until the view model has loaded it.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation

import com.lanvodex.ibdapp.config.UserProfile

data class ProfileUIState(
    val userData: UserProfile.UserData?
)
