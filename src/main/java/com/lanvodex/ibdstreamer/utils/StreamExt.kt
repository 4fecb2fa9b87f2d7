package com.lanvodex.ibdstreamer.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Formats this epoch-millis time (or the current time if null) in New York time.
fun Long?.displayTradeTime(format: String) =
    SimpleDateFormat(format, Locale.US).apply {
        // A region ID rather than a fixed offset, so daylight-saving shifts apply.
        timeZone = TimeZone.getTimeZone("America/New_York")
    }
        .format(if (this != null) Date(this) else Date())
