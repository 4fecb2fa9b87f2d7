/*
 * Sealed error types, with toError mapping any Throwable onto one of them by its exception class.
 */
package com.lanvodex.ibdstreamer.data.models

import java.io.IOException
import java.net.UnknownHostException

sealed class Error{
    object FailedToRetrieveAuthToken : Error()
    object FailedToPrepareAuthRequest : Error()
    object Connectivity : Error()
    data class FailedToAuthenticate(val code: Int) : Error()
    class Unknown(val message: String) : Error()
}

fun Throwable.toError(): Error {
    // UnknownHostException extends IOException, so it must be tested before the IOException branch
    // or it would become Connectivity.
    return if (this is UnknownHostException) {
        Error.FailedToPrepareAuthRequest
    } else if (this is IOException) {
        Error.Connectivity
    } else {
        Error.Unknown(this.message ?: "")
    }
}
