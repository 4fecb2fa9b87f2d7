/*
 * Keeps page view data in the uac_preferences DataStore. pageViewData collects the store's data
 * through PageViewDataCollector, which is handed the outer flow's collector; the cast to a flow of
 * pairs relies on what it emits. recordPageViewCount writes count and time together.
 */
package com.evvidor.advertisement.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A top-level delegate gives one DataStore per process for this file, shared by every repository
 * instance.
 */
private val Context.uacDataStore by preferencesDataStore(name = "uac_preferences")

/**
 * Keeps the day's page view count and the time of the last counted view.
 */
class UACPrefsRepository(private val context: Context) {

    /**
     * The stored (count, timestamp), each null until first written.
     */
    @Suppress("UNCHECKED_CAST")
    val pageViewData: Flow<Pair<Int?, Long?>> =
        flow<Any> { context.uacDataStore.data.collect(PageViewDataCollector(this)) } as Flow<Pair<Int?, Long?>>

    suspend fun recordPageViewCount(pageViews: Int, timestamp: Long) {
        // Both keys are written in one edit, so readers never see a new count with an old time.
        context.uacDataStore.edit { preferences ->
            preferences[PAGE_VIEW_COUNT_PREFERENCE_KEY] = pageViews
            preferences[PAGE_VIEW_TIMESTAMP_PREFERENCE_KEY] = timestamp
        }
    }

    companion object {
        /**
         * These names are the stored keys, so renaming one loses the saved value.
         */
        val PAGE_VIEW_COUNT_PREFERENCE_KEY = intPreferencesKey("page_view_count")
        val PAGE_VIEW_TIMESTAMP_PREFERENCE_KEY = longPreferencesKey("page_view_timestamp")
    }
}
