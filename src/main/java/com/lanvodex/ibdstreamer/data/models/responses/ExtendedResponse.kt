/*
 * Gson model for the extended part of a quote, with each field bound to the JSON key of the same
 * name.
 */
package com.lanvodex.ibdstreamer.data.models.responses

import com.google.gson.annotations.SerializedName

data class ExtendedResponse (
	@SerializedName("tickVolume")
	val tickVolume: Double? = null,
	@SerializedName("last")
	val last: String? = null,
	@SerializedName("change")
	val change: String? = null,
	@SerializedName("preMarketVolume")
	val preMarketVolume: Double? = null,
	@SerializedName("changePct")
	val changePct: String? = null,
	@SerializedName("afterHoursVolume")
	val afterHoursVolume: Double? = null,
	@SerializedName( "priceTime")
	val priceTime: Double? = null,
)
