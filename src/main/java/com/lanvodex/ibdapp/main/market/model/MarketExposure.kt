/*
 * Holds one market exposure reading and turns it into display resources. The level picks a color
 * resource, and the exposure band text picks a localized description.
 */
package com.lanvodex.ibdapp.main.market.model

import android.content.Context
import com.lanvodex.ibdapp.R

data class MarketExposure(
    val exposure: String,
    val summary: String,
    val level: MarketExposureLevel
) {
    enum class MarketExposureLevel {
        LOW, MEDIUM, HIGH
    }

    fun getDescription(context: Context) = getDescription(exposure, context)

    /**
     * LOW maps to red and HIGH to green, so the color follows the level rather than the band text.
     */
    val colorId: Int
        get() = when (level) {
            MarketExposureLevel.LOW -> R.color.color_red
            MarketExposureLevel.MEDIUM -> R.color.color_yellow
            MarketExposureLevel.HIGH -> R.color.color_green
        }

    companion object {
        /**
         * Matches the band text exactly; for example, "40%-60%" returns the 40–60 string, while
         * null or any other spelling such as "40-60%" falls back to a fixed English label.
         */
        fun getDescription(value: String?, context: Context): String {

            return when (value) {
                "20%-40%" -> context.getString(R.string.quote_market_exposure_20_40_description)
                "40%-60%" -> context.getString(R.string.quote_market_exposure_40_60_description)
                "60%-80%" -> context.getString(R.string.quote_market_exposure_60_80_description)
                "80%-100%" -> context.getString(R.string.quote_market_exposure_80_100_description)
                "0%-20%" -> context.getString(R.string.quote_market_exposure_0_20_description)
                else -> "Stock Market Exposure"
            }
        }
    }
}
