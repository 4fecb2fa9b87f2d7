/*
 * Gson-parsed token response; SerializedName maps the underscored JSON keys _status and _timestamp
 * onto plain properties.
 */
package com.lanvodex.ibdstreamer.data.models

import com.google.gson.annotations.SerializedName

data class AuthTokenResponse(
    @SerializedName("_status")
    val status: Int,
    @SerializedName("_timestamp")
    val timestamp: String,
    @SerializedName("token")
    val token: String
)
