package com.welredor.android.ads

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CurrentTimeAdapter {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private val formatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter()
        }
    }

    /**
     * Creates a formatter that yields the date in UTC, in a format equivalent to ISO 8601
     */
    private fun createFormatter(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Creates and stores a formatter if the thread-local returns null.
     */
    private val _formatter
        get() = formatter.get() ?: createFormatter().also(formatter::set)

    fun currentTimeAsString(): String = _formatter.format(Date())
}
