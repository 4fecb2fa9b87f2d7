/*
 * Holds one streamed quote: prices stay as preformatted strings, while the volume figures stay
 * numeric and are formatted on read. The open-market check compares the numeric type ID with
 * MarketStatus.
 */
package com.lanvodex.ibdapp.streamer

import com.lanvodex.ibdapp.utils.extensions.toAmountDescription
import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus

data class StockModel(
    var symbol: String,
    val price: String,
    val priceChange: String,
    val pricePctChange: String,
    val tradeSize: Int,
    val direction: Int,
    val volume: Double,
    val volumeChangePct: Double,
    val marketStatus: String,
    val marketStatusTypeId: Int,
) {
    fun hasOpenMarketStatus(): Boolean {
        return marketStatusTypeId == MarketStatus.OPEN.id
    }
    /**
     * This is a getter, so the value is formatted again on every access.
     */
    val stringVolume get() = volume.toAmountDescription()
    val stringVolumePct get() = volumeChangePct.toString()
}
