@file:JvmName("ErrorKt")

package com.lanvodex.ibdstreamer.data.models

import java.io.IOException
import java.net.UnknownHostException

fun Throwable.toError(): Error {
    // UnknownHostException is an IOException, so it must be checked first.
    return if (this is UnknownHostException) {
        Error.FailedToPrepareAuthRequest
    } else if (this is IOException) {
        Error.Connectivity
    } else {
        Error.Unknown(this.message ?: "")
    }
}
