/*
 * Holds the raw market exposure response and maps it to the domain model, sorting the exposure
 * range text into a level.
 */
package com.lanvodex.ibdapp.main.market.data.dto

import com.google.gson.annotations.SerializedName
import com.lanvodex.ibdapp.main.market.model.MarketExposure
import com.lanvodex.ibdapp.main.market.model.MarketExposure.MarketExposureLevel

data class MarketExposureDto(
    @SerializedName("market_exposure") val exposure: String?,
    @SerializedName("summary") val summary: String?
)

fun MarketExposureDto.toModel() = MarketExposure(
        exposure = exposure ?: "",
        summary = summary ?: "",
        level = when (exposure) {
            "80%-100%" -> MarketExposureLevel.HIGH
            "60%-80%" -> MarketExposureLevel.HIGH
            "40%-60%" -> MarketExposureLevel.MEDIUM
            "20%-40%" -> MarketExposureLevel.MEDIUM
            "0%-20%" -> MarketExposureLevel.LOW
            else -> MarketExposureLevel.LOW
        }
)
