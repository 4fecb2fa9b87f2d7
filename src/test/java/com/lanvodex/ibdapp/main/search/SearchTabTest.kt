package com.lanvodex.ibdapp.main.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTabTest {
    @get:Rule
    val app = AppDriver()

    /**
     * The Search tab lays out its popular searches, a symbol's results, the symbols opened in
     * the recent carousel, and its "see all" screen of recent searches.
     */
    @Test
    fun searchTabShowsPopularResultsAndRecentSearches() {
        val main = app.start()
        main.findViewById<View>(R.id.search)!!.performClick()
        val popular = main.findViewById<RecyclerView>(R.id.rvPopularSearch)!!
        assertTrue("popular searches", app.waitUntil { popular.childCount > 0 })

        val search = main.findViewById<EditText>(R.id.search_editText)!!
        val results = main.findViewById<RecyclerView>(R.id.rvResult)!!
        for (symbol in listOf("NVDA", "MSFT", "META", "AMZN", "NFLX")) {
            search.setText(symbol)
            assertTrue("results for $symbol", app.waitUntil { app.findText(results, symbol) != null })
            app.tap(app.findText(results, symbol)!!)
            assertEquals(SwipingQuoteActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        }

        main.findViewById<View>(R.id.ivClearSearch)!!.performClick()
        val recent = main.findViewById<RecyclerView>(R.id.rvRecent)!!
        // the five symbols opened, then "see all"
        assertTrue("recent carousel", app.waitUntil { recent.childCount > 0 && recent.adapter!!.itemCount == 6 })
        recent.scrollToPosition(5)
        assertTrue("see all", app.waitUntil { recent.findViewHolderForAdapterPosition(5) != null })
        app.tap(recent.findViewHolderForAdapterPosition(5)!!.itemView)
        assertTrue("recent searches", app.waitUntil {
            (main.findViewById<RecyclerView>(R.id.rvRecentlySearched)?.childCount ?: 0) > 0
        })
    }
}
