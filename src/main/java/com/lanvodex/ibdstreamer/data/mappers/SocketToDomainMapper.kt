/*
 * Converts parsed quote responses into domain quotes. Numeric strings become doubles, and volumes,
 * market capital and times are scaled by shared constants. The extended-hours part is nested
 * through the nullable ExtendedResponse overload.
 */
package com.lanvodex.ibdstreamer.data.mappers

import com.lanvodex.ibdstreamer.data.models.quotes.StreamExtended
import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote
import com.lanvodex.ibdstreamer.data.models.responses.ExtendedResponse
import com.lanvodex.ibdstreamer.data.models.responses.QuoteResponse
import com.lanvodex.ibdstreamer.utils.TIMES_FOR_MARKET_CAPITAL
import com.lanvodex.ibdstreamer.utils.TIMES_FOR_VOLUMES
import com.lanvodex.ibdstreamer.utils.TO_MILLISECONDS

import java.util.Date

// QuoteResponse to StreamerQuote
internal inline fun QuoteResponse.toDomain(): StreamerQuote {
    // Signs and percent marks are stripped before parsing, so a change of "+1.25" gives 1.25 and a
    // changePct of "-0.8%" gives -0.8. Unparseable text becomes null. Volumes and high, low and
    // open fall back to 0.0, while last, market capital and average volume stay null. A missing
    // price time uses the current clock.
    return StreamerQuote(
        symbol = symbol,
        tickVolume = tickVolume?.times(TIMES_FOR_VOLUMES) ?: 0.0,
        marketCapital = marketCapital?.times(TIMES_FOR_MARKET_CAPITAL),
        last = last?.toDoubleOrNull(),
        avgVolume = avgVolume?.times(TIMES_FOR_VOLUMES),
        change = change?.replace("+", "")?.toDoubleOrNull(),
        priceTimeUTC = priceTimeUTC?.toLong()?.times(TO_MILLISECONDS) ?: Date().time,

        changePct = changePct
            ?.replace("%", "")
            ?.replace("+", "")
            ?.toDoubleOrNull(),
        volume = volume?.times(TIMES_FOR_VOLUMES) ?: 0.0,
        high = high?.toDoubleOrNull() ?: 0.0,
        volPctChange = volPctChange
            ?.replace("%", "")
            ?.replace("+", "")
            ?.toDoubleOrNull(),
        low = low?.toDoubleOrNull() ?: 0.0,
        open = open?.toDoubleOrNull() ?: 0.0,
        extended = extended.toDomain()
    )
}

// ExtendedResponse to StreamExtended
internal fun ExtendedResponse?.toDomain(): StreamExtended? {
    // A quote without extended data gets a null extended value, not an empty object.
    if (this == null) return null

    // Volumes other than tickVolume default to 0.0, and the price time falls back to now, the same
    // as the quote's own price time.
    return StreamExtended(
        tickVolume = tickVolume?.times(TIMES_FOR_VOLUMES),
        last = last?.toDoubleOrNull(),
        change = change?.replace("+", "")?.toDoubleOrNull(),
        preMarketVolume = preMarketVolume?.times(TIMES_FOR_VOLUMES) ?: 0.0,
        changePct = changePct
            ?.replace("%", "")
            ?.replace("+", "")
            ?.toDoubleOrNull(),
        afterHoursVolume = afterHoursVolume?.times(TIMES_FOR_VOLUMES) ?: 0.0,
        priceTime = priceTime?.toLong()?.times(TO_MILLISECONDS) ?: Date().time
    )
}
