/*
 * Converts between Date values and strings, using IBD_DATE_FORMAT for parsing and an English
 * locale so month and AM/PM text do not change with the device. Parse or format failures are
 * logged through Timber, and the input string is returned unchanged instead of throwing.
 */
package com.lanvodex.ibdapp.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

const val IBD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

fun Date.toDateString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(format, Locale.ENGLISH).format(this)
}

fun Date?.checkAvailabilityByHours(hoursAvailability: Int = 24): Boolean {
    val now = Date()
    // A null date counts as available. Otherwise the result is true once the whole elapsed hours
    // reach the limit: 23.9 hours truncates to 23 and fails the default of 24.
    return this?.let { TimeUnit.MILLISECONDS.toHours((now.time - this.time)) >= hoursAvailability } ?: true
}

fun String.ibdDate2NewFormat(newFormat: String) = try {
    // One formatter parses with IBD_DATE_FORMAT, then applyPattern switches it to newFormat before
    // formatting. A null parse result falls back to the original string.
    SimpleDateFormat(IBD_DATE_FORMAT, Locale.ENGLISH).run {
        parse(this@ibdDate2NewFormat)?.let {
            applyPattern(newFormat)
            format(it)
        }
    } ?: this
} catch (parseException: ParseException) {
    Timber.e(parseException)
    this
} catch (e: Exception) {
    Timber.e(e)
    this
}

fun String?.displayDateString(): String {
    if (this == null) return ""

    val today = Calendar.getInstance()

    try {
        val date = SimpleDateFormat(IBD_DATE_FORMAT, Locale.ENGLISH).parse(this)
            ?: return this

        val calendarDate = Calendar.getInstance()
        calendarDate.time = date
        // If the date is on the same day of the same year, only the time is shown, for example
        // "02:30 PM ET". If it is in the same year, "MM/dd" is used. Older dates keep the year.
        // 'ET' is literal text, and formatting uses the default time zone.
        val format = when {
            (calendarDate[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR] &&
                    calendarDate[Calendar.YEAR] == today[Calendar.YEAR]) ->
                "hh:mm a 'ET'"
            calendarDate[Calendar.YEAR] == today[Calendar.YEAR] ->
                "MM/dd"
            else -> "MM/dd/yyyy"
        }
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    } catch (parseException: ParseException) {
        Timber.e(parseException)
        return this
    } catch (e: Exception) {
        Timber.e(e)
        return this
    }
}
