package com.lanvodex.ibdstreamer.data.mappers

import com.lanvodex.ibdstreamer.data.models.quotes.StreamExtended
import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote
import com.lanvodex.ibdstreamer.data.models.responses.ExtendedResponse
import com.lanvodex.ibdstreamer.data.models.responses.QuoteResponse

import java.util.Date

// QuoteResponse to StreamerQuote
internal inline fun QuoteResponse.toDomain(): StreamerQuote {
    // Volumes are scaled ×100 (12.5 → 1250.0) and market cap ×1000. Times in seconds become
    // milliseconds (1234 → 1234000). A missing time falls back to now.
    return StreamerQuote(
        symbol = symbol,
        tickVolume = tickVolume?.times(100) ?: 0.0,
        marketCapital = marketCapital?.times(1000),
        last = last?.toDoubleOrNull(),
        avgVolume = avgVolume?.times(100),
        change = change?.replace("+", "")?.toDoubleOrNull(),
        priceTimeUTC = priceTimeUTC?.toLong()?.times(1000) ?: Date().time,

        changePct = changePct
            ?.replace("%", "")
            ?.replace("+", "")
            ?.toDoubleOrNull(),
        volume = volume?.times(100) ?: 0.0,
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
    // A quote without an extended-hours block maps to a null StreamExtended.
    if (this == null) return null

    return StreamExtended(
        tickVolume = tickVolume?.times(100),
        last = last?.toDoubleOrNull(),
        change = change?.replace("+", "")?.toDoubleOrNull(),
        preMarketVolume = preMarketVolume?.times(100) ?: 0.0,
        changePct = changePct
            ?.replace("%", "")
            ?.replace("+", "")
            ?.toDoubleOrNull(),
        afterHoursVolume = afterHoursVolume?.times(100) ?: 0.0,
        priceTime = priceTime?.toLong()?.times(1000) ?: Date().time
    )
}
