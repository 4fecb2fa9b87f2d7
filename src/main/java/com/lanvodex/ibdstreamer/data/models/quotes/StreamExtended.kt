/*
 * Extended-hours quote values; all are nullable except priceTime, which defaults to 0.
 */
package com.lanvodex.ibdstreamer.data.models.quotes

data class StreamExtended(
    val tickVolume: Double? = null,
    val last: Double? = null,
    val change: Double? = null,
    val preMarketVolume: Double? = null,
    val changePct: Double? = null,
    val afterHoursVolume: Double? = null,
    val priceTime: Long = 0
) {
    /**
     * Only last, change and changePct are checked; null volumes never make this true.
     */
    fun hasEmptyFields(): Boolean {
        return last == null || change == null || changePct == null
    }
}
