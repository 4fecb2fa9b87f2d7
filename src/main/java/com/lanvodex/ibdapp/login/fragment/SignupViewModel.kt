/*
 * Validates a sign-up form, registers the user through the session repository and publishes each
 * outcome as a SignUpUiModel on a StateFlow. validationData checks that the passwords match and
 * then that the terms are accepted, stopping at the first failure. Only then does it call
 * requestRegister, which sets Loading and launches a coroutine. A positive result emits Success
 * and starts a password login with the same credentials; otherwise an Error carries the server's
 * reason or the exception message.
 */
package com.lanvodex.ibdapp.login.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.data.SessionRepository
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient
import com.lanvodex.ibdapp.model.LoginResponseBean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SignupViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val loginClient: LoginClient
) : ViewModel() {

    /**
     * Starts as null while nothing has been attempted, and each later write replaces the previous
     * state.
     */
    private val _uiSignup: MutableStateFlow<SignUpUiModel?> = MutableStateFlow(null)
    val uiSignup: StateFlow<SignUpUiModel?> get() = _uiSignup

    fun validationData(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmPassword: String,
        termsAreChecked: Boolean
    ) {
        // The password check runs before the terms check, so a form that fails both reports only
        // the mismatch.
        if (password != confirmPassword) {
            _uiSignup.value = SignUpUiModel.Error(stringRes = R.string.signup_passwords_must_match)
            return
        }
        if (!termsAreChecked) {
            _uiSignup.value = SignUpUiModel.Error(stringRes = R.string.signup_accept_terms)
            return
        }
        requestRegister(firstName, lastName, email, password)
    }

    private fun requestRegister(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) {
        // Loading is set before the coroutine is launched, so observers see it before any register
        // result.
        _uiSignup.value = SignUpUiModel.Loading
        viewModelScope.launch {
            sessionRepository.register(firstName, lastName, email, password).fold(
                onSuccess = { response: LoginResponseBean ->
                    if (response.result) {
                        _uiSignup.value = SignUpUiModel.Success
                        // Success is emitted before logInWithPassword is called.
                        loginClient.logInWithPassword(email, password)
                    } else {
                        _uiSignup.value = SignUpUiModel.Error(message = response.failedReason)
                    }
                },
                onFailure = {
                    _uiSignup.value = SignUpUiModel.Error(message = it.message ?: "")
                }
            )
        }
    }
}
