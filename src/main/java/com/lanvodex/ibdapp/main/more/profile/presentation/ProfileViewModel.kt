/*
 * Loads the user data once, when the view model is constructed, through GetProfileData and exposes
 * it as a read-only StateFlow. The state starts with null userData and is replaced synchronously
 * in init, so a collector sees the loaded value.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation

import androidx.lifecycle.ViewModel
import com.lanvodex.ibdapp.main.more.profile.domain.usecase.GetProfileData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel @Inject constructor(private val getProfileData: GetProfileData) : ViewModel() {

    private val _uiState = MutableStateFlow(
        ProfileUIState(
            userData = null
        )
    )
    val uiState: StateFlow<ProfileUIState> = _uiState.asStateFlow()

    init {
        getUserData()
    }

    private fun getUserData() {
        val userData = getProfileData()
        _uiState.value = _uiState.value.copy(
            userData = userData
        )
    }
}
