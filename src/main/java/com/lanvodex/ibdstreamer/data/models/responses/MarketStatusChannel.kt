/*
 * Gson model pairing a market status object with a `now` string; either may be missing from the
 * JSON.
 */
package com.lanvodex.ibdstreamer.data.models.responses

import com.google.gson.annotations.SerializedName
import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus

data class MarketStatusChannel(
    @SerializedName("now")
    val now: String? = null,
    @SerializedName("market_status")
    val marketStatus: MarketStatus? = null
)
