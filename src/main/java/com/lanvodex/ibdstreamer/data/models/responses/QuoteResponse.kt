/*
 * Holds one quote as Gson parses it from JSON, each field bound to the key in its SerializedName
 * annotation; price fields such as last, high, low, open and change stay strings, while volumes,
 * capitalization and time are doubles.
 */
package com.lanvodex.ibdstreamer.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only symbol is non-null; every other field defaults to null, and extended nests a further
 * ExtendedResponse object.
 */
data class QuoteResponse(
    @SerializedName("symbol")
    val symbol: String,
    @SerializedName("tickVolume")
    val tickVolume: Double? = null,
    @SerializedName("marketCapital")
    val marketCapital: Double? = null,
    @SerializedName("last")
    val last: String? = null,
    @SerializedName("avgVolume")
    val avgVolume: Double? = null,
    @SerializedName("change")
    val change: String? = null,
    @SerializedName("priceTimeUTC")
    val priceTimeUTC: Double? = null,
    @SerializedName("changePct")
    val changePct: String? = null,
    @SerializedName("volume")
    val volume: Double? = null,
    @SerializedName("high")
    val high: String? = null,
    @SerializedName("volPctChange")
    val volPctChange: String? = null,
    @SerializedName("low")
    val low: String? = null,
    @SerializedName("open")
    val open: String? = null,
    @SerializedName("extended")
    val extended: ExtendedResponse? = null,
)
