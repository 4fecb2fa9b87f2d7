/*
 * Keeps a process-wide, newest-first list of recently searched stocks and stores it as JSON in
 * shared preferences. setup loads the saved JSON into memory. storeToRecentList moves or inserts a
 * result at the front, trims the list to the cap and saves it. clearRecentList empties the list
 * and saves the empty list, and getRecentSearchResults returns a snapshot of it.
 */
package com.lanvodex.ibdapp.addstock

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.model.SotmBean
import java.lang.reflect.Type

object RecentSearchItemManager {
    private const val TAG = "RecentSearchItemManager"
    private const val SORTED_RECENT_SEARCHES = "RecentSearches"

    private const val ITEMS_TO_REMEMBER = 20

    /**
     * This list is the single shared state behind every method, ordered with the most recent
     * search at index 0.
     */
    private val listOfRecentSearches = ArrayList<SotmBean.StocksBean>()

    @JvmStatic
    fun setup(activity: Activity) {

        val sp = activity
            .getSharedPreferences(activity.getString(R.string.RECENT_PREF), Activity.MODE_PRIVATE)
        val sortedRecentSearches = sp.getString(SORTED_RECENT_SEARCHES, null)
        // If nothing has been saved yet, the in-memory list is left unchanged.
        if (sortedRecentSearches.isNullOrBlank()) return

        try {
            val arrayTypeToken: Type = object : TypeToken<List<SotmBean.StocksBean>>() {}.type
            val orderedList: List<SotmBean.StocksBean> = Gson().fromJson(sortedRecentSearches, arrayTypeToken)
            // addAll appends to whatever is already held in memory rather than replacing it.
            listOfRecentSearches.addAll(orderedList)
         } catch (e: Exception) {
            // If the JSON fails to parse, the error is logged and the list stays as it was.
            Log.e(TAG, "setup: " + e.message)
        }
    }

    @JvmStatic
    fun getRecentSearchResults(): List<SotmBean.StocksBean> = listOfRecentSearches.toList()

    @JvmStatic
    fun clearRecentList(activity: Activity){
        listOfRecentSearches.clear()
        saveList(activity)
    }

    @JvmStatic
    fun storeToRecentList(activity: Activity?, searchResult: SotmBean.StocksBean?) {

        if(searchResult != null ) {
            // Entries are matched by symbol, so searching the same stock again moves it to the
            // front instead of adding a duplicate.
            val existing = listOfRecentSearches.find { item-> item.symbol == searchResult.symbol }

            if(existing != null) {
                listOfRecentSearches.remove(existing)
            }

            listOfRecentSearches.add(0, searchResult)

            if (listOfRecentSearches.size > ITEMS_TO_REMEMBER) {
                // For example, with 21 entries after an insert, offIndex is 1, so the single
                // oldest entry at the end is dropped.
                val offIndex = listOfRecentSearches.size - ITEMS_TO_REMEMBER
                for (i in 0 until offIndex) {
                    listOfRecentSearches.removeAt(listOfRecentSearches.size - 1)
                }
            }

            // With a null activity the change stays in memory only and is not saved.
            if (activity != null) saveList(activity)
        }
    }

    private fun saveList(activity: Activity) {
        val sp = activity
            .getSharedPreferences(activity.getString(R.string.RECENT_PREF), Activity.MODE_PRIVATE)
        val orderedRecentSearches = Gson().toJson(listOfRecentSearches)
        val editorSP = sp.edit()
        editorSP.putString(SORTED_RECENT_SEARCHES, orderedRecentSearches)
        editorSP.apply()
    }

}
