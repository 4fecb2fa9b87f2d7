/*
 * States a sign-up screen can show; an error may carry a message, a string resource, or neither.
 */
package com.lanvodex.ibdapp.login.fragment

sealed class SignUpUiModel {
    object Loading : SignUpUiModel()
    object Success : SignUpUiModel()
    data class Error(val message: String? = null, val stringRes: Int? = null) : SignUpUiModel()
}
