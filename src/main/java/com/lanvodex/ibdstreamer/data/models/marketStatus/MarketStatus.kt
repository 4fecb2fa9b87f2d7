/*
 * Market session states, each with a numeric id and status string; SerializedName lets Gson read
 * the lowercase JSON names.
 */
package com.lanvodex.ibdstreamer.data.models.marketStatus

import com.google.gson.annotations.SerializedName

enum class MarketStatus(val id: Int, val status: String) {
    @SerializedName("close")
    CLOSE(0, "close"),
    @SerializedName("premarket")
    PRE_MARKET(1, "premarket"),
    @SerializedName("open")
    OPEN(2, "open"),
    @SerializedName("postmarket")
    POST_MARKET(3, "postmarket")
}
