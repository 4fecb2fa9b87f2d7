/*
 * Stores one string, the date the grace alert was last shown, in the app's private "app_settings"
 * preferences.
 */
package com.lanvodex.ibdapp.main.graceperiod.data.datasource

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class GracePeriodLocalDataSource @Inject constructor(private val context: Context) {

    /**
     * Lazy, so the preferences file is opened on the first read or write rather than at
     * construction.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Returns an empty string when nothing has been saved yet.
     */
    fun getLastDateShowed(): String? = preferences.getString(LAST_DATE_SHOWED_KEY, "")


    fun saveLastDateShowed(value: String) {
        preferences.edit().apply {
            putString(LAST_DATE_SHOWED_KEY, value)
            // apply writes to disk asynchronously, but a later read sees the new value at once.
            apply()
        }
    }

    companion object {
        private const val APP_PREFERENCES = "app_settings"
        private const val LAST_DATE_SHOWED_KEY = "graceAlertLastDateShowed"
    }

}
