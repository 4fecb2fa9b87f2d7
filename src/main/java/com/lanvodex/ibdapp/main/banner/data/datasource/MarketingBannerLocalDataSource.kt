/*
 * Stores and reads back one string value in the private app_settings preferences file under a
 * fixed key.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

class MarketingBannerLocalDataSource @Inject constructor(
    private val context: Context
) {
    /**
     * Lazy, so the preferences file is opened on the first read or write rather than at injection.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    fun getLastDateShowed(): String? {
        // Returns an empty string, not null, when nothing has been saved yet.
        return preferences.getString(LAST_DATE_SHOWED_KEY, "")
    }

    fun saveLastDateShowed(value: String) {
        preferences.edit {
            putString(LAST_DATE_SHOWED_KEY, value)
        }
    }

    companion object {
        private const val LAST_DATE_SHOWED_KEY = "lastDateShowed"
    }
}
