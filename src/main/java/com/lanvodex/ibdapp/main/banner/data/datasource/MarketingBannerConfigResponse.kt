/*
 * Gson fills this from the banner configuration JSON, taking status and timestamp from
 * underscore-prefixed keys.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource

import com.google.gson.annotations.SerializedName

data class MarketingBannerConfigResponse(
    @SerializedName("_status")
    val status: Int,
    @SerializedName("_timestamp")
    val timestamp: String,
    val configuration: MarketingBannerConfigurationResponse
)
