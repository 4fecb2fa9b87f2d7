/*
 * Runs the date extensions against the real clock. Expected strings are built in the server format
 * through ibd, and the display rule depends on how far that date lies from now.
 */
package com.lanvodex.ibdapp.utils.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The article and list dates: how a server date is shown, and the once-a-day rule of the banners. */
class DateExtTest {

    /**
     * Formats with an English locale, so the month and AM/PM text do not depend on the machine's
     * locale.
     */
    private fun ibd(calendar: Calendar) =
        SimpleDateFormat(IBD_DATE_FORMAT, Locale.ENGLISH).format(calendar.time)

    @Test
    fun articleDateShowsTimeTodayMonthDayThisYearAndYearBefore() {
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 5) }
        assertEquals("09:05 AM ET", ibd(today).displayDateString())

        val thisYear = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_YEAR, if (get(Calendar.DAY_OF_YEAR) == 1) 2 else 1)
        }
        assertEquals(SimpleDateFormat("MM/dd", Locale.ENGLISH).format(thisYear.time), ibd(thisYear).displayDateString())

        assertEquals("03/04/2019", "2019-03-04T10:00:00".displayDateString())
        assertEquals("", (null as String?).displayDateString())
        assertEquals("yesterday", "yesterday".displayDateString())
    }

    @Test
    fun reformatKeepsTheInputWhenItIsNoServerDate() {
        assertEquals("03/04/2019", "2019-03-04T10:00:00".ibdDate2NewFormat("MM/dd/yyyy"))
        assertEquals("soon", "soon".ibdDate2NewFormat("MM/dd/yyyy"))
    }

    @Test
    fun availableAgainOnlyAfterWholeHours() {
        assertTrue((null as Date?).checkAvailabilityByHours())
        // 1439 minutes back is one minute short of 24 hours and still unavailable; exactly 24
        // hours back is available again.
        assertFalse(Date(System.currentTimeMillis() - (24 * 60 - 1) * 60_000L).checkAvailabilityByHours())
        assertTrue(Date(System.currentTimeMillis() - 24 * 3_600_000L).checkAvailabilityByHours())
    }
}
