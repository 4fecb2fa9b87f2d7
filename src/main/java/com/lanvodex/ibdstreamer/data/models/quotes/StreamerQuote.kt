/*
 * Holds one symbol's streamed quote; every market field except priceTimeUTC, which defaults to 0,
 * may be null.
 */
package com.lanvodex.ibdstreamer.data.models.quotes

data class StreamerQuote(
    val symbol: String,
    val tickVolume: Double? = null,
    val marketCapital: Double? = null,
    val last: Double? = null,
    val avgVolume: Double? = null,
    val change: Double? = null,
    val priceTimeUTC: Long = 0L,
    val changePct: Double? = null,
    val volume: Double? = null,
    val high: Double? = null,
    val volPctChange: Double? = null,
    val low: Double? = null,
    val open: Double? = null,
    val extended: StreamExtended? = null
) {
    /**
     * True when any of last, high, low, open or volume is missing; the other fields are ignored.
     */
    fun hasEmptyFields(): Boolean {
        return this.last == null || this.high == null || this.low == null || this.open == null || this.volume == null
    }
}
