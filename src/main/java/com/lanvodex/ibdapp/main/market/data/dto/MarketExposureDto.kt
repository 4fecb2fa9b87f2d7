package com.lanvodex.ibdapp.main.market.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable because Gson leaves absent keys null.
 */
data class MarketExposureDto(
    @SerializedName("market_exposure") val exposure: String?,
    @SerializedName("summary") val summary: String?
)
