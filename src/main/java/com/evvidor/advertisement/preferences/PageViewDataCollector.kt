/*
 * Turns each emitted preferences snapshot into a pair of the page-view count and timestamp and
 * forwards it to the wrapped collector.
 */
package com.evvidor.advertisement.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PageViewDataCollector<T>(private val collector: FlowCollector<Any>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val pageViewCount = preferences[UACPrefsRepository.PAGE_VIEW_COUNT_PREFERENCE_KEY]
        val pageViewTimestamp = preferences[UACPrefsRepository.PAGE_VIEW_TIMESTAMP_PREFERENCE_KEY]
        // Either pair element is null when its key is absent.
        collector.emit(Pair(pageViewCount, pageViewTimestamp))
    }
}
