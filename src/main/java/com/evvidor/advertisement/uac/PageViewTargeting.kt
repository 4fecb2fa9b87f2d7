/*
 * Counts page views per calendar day in the America/New_York time zone, capped at six, and stores
 * the count with a timestamp through the preferences repository. The init block collects the
 * stored data into the shared count, the timestamp and the loaded flag. onPageViewed reads those
 * fields to either restart at one or add one, then writes through storePageCount. The in-memory
 * count changes only when the flow emits, not when the write is made.
 */
package com.evvidor.advertisement.uac

import com.evvidor.advertisement.preferences.UACPrefsRepository
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PageViewTargeting(
    private val preferences: UACPrefsRepository,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        /** Highest page view count that is stored for a day. */
        private const val PAGE_VIEW_CAP = 6
        private const val DEFAULT_VIEW_COUNT = 1
        private const val NOT_SET_TIMESTAMP = 0L

        // Shared by all instances; updated from the stored page view data.
        internal var pageViewsCount = DEFAULT_VIEW_COUNT
            private set
    }

    private var timestamp = NOT_SET_TIMESTAMP
    private var isDataLoaded = false
    private val timeZoneNewYork = TimeZone.getTimeZone("America/New_York")
    private val calendar = Calendar.getInstance(timeZoneNewYork)

    init {
        preferences.pageViewData
            .onEach { (count, value) ->
                pageViewsCount = count ?: DEFAULT_VIEW_COUNT
                timestamp = value ?: NOT_SET_TIMESTAMP
                isDataLoaded = true
            }.launchIn(coroutineScope)
    }

    fun onPageViewed() {
        // Before the collector has delivered a value, this reads the first stored value once,
        // fills the same fields and calls onPageViewed again, which then passes this check.
        if (!isDataLoaded) {
            coroutineScope.launch {
                val (count, value) = preferences.pageViewData.first()
                pageViewsCount = count ?: DEFAULT_VIEW_COUNT
                timestamp = value ?: NOT_SET_TIMESTAMP
                isDataLoaded = true
                onPageViewed()
            }
            return
        }
        // An unset timestamp of 0 never falls on today, so the first recorded view stores 1.
        if (!isTodayInNewYork(timestamp, calendar)) {
            storePageCount(DEFAULT_VIEW_COUNT)
        } else {
            // At the cap nothing is written, so the stored timestamp keeps the time of the last
            // increment. Example: count 5 today stores 6, and the next view returns here.
            if (pageViewsCount == PAGE_VIEW_CAP) return

            val pageViewCount = (pageViewsCount + 1).coerceAtMost(PAGE_VIEW_CAP)
            storePageCount(pageViewCount)
        }
    }

    private fun storePageCount(value: Int): Job =
        coroutineScope.launch {
            preferences.recordPageViewCount(
                pageViews = value,
                timestamp = System.currentTimeMillis()
            )
        }

    private fun isTodayInNewYork(
        lastViewTimestamp: Long,
        calendar: Calendar
    ): Boolean {
        // Sets the time on the shared calendar field in place instead of on a copy.
        val todayCalendar = calendar.apply { timeInMillis = lastViewTimestamp }
        val todayNewYork = Calendar.getInstance(timeZoneNewYork)
        return todayCalendar.get(Calendar.DAY_OF_MONTH) == todayNewYork.get(Calendar.DAY_OF_MONTH) &&
            todayCalendar.get(Calendar.MONTH) == todayNewYork.get(Calendar.MONTH) &&
            todayCalendar.get(Calendar.YEAR) == todayNewYork.get(Calendar.YEAR)
    }
}
