package com.lanvodex.ibdstreamer.data.models

sealed class Error{
    object FailedToRetrieveAuthToken : Error()
    object FailedToPrepareAuthRequest : Error()
    object Connectivity : Error()
    data class FailedToAuthenticate(val code: Int) : Error()
    /**
     * Not a data class, so equality is by instance identity.
     */
    class Unknown(val message: String) : Error()
}
