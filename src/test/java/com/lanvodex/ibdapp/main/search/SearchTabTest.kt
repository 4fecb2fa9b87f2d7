/*
 * Drives the Search tab of a MainActivity started through AppDriver's full launch, with consent
 * and tutorial. It checks the popular searches, the results for typed symbols, and that tapping a
 * result starts SwipingQuoteActivity. It also checks the recent-search carousel and its "see all"
 * screen, the layout on returning from a result's quote, a product tile's link, and clearing the
 * recent searches. Each check polls with `waitUntil`, which runs the main looper for up to 20 s
 * while the app's requests return.
 */
package com.lanvodex.ibdapp.main.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.FragmentSearchBinding
import com.lanvodex.ibdapp.main.search.presentation.SearchFragment
import com.lanvodex.ibdapp.main.search.model.SearchProduct
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTabTest {
    /**
     * The rule starts the backend server before each test and stops it after.
     */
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
        // Rows appear only once the popular searches have loaded, so the count is polled rather
        // than read once.
        assertTrue("popular searches", app.waitUntil { popular.childCount > 0 })

        val search = main.findViewById<EditText>(R.id.search_editText)!!
        val results = main.findViewById<RecyclerView>(R.id.rvResult)!!
        // Each tapped result is what later fills the recent carousel checked below.
        for (symbol in listOf("NVDA", "MSFT", "META", "AMZN", "NFLX")) {
            search.setText(symbol)
            assertTrue("results for $symbol", app.waitUntil { app.findText(results, symbol) != null })
            if (symbol == "NVDA") assertTrue("its company", app.findText(results, "NVIDIA Corp") != null)
            app.tap(app.findText(results, symbol)!!)
            // `nextStartedActivity` removes the intent it returns, so each pass sees only the
            // start caused by its own tap.
            assertEquals(SwipingQuoteActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        }

        // Clearing the search field comes before reading the recent carousel.
        main.findViewById<View>(R.id.ivClearSearch)!!.performClick()
        val recent = main.findViewById<RecyclerView>(R.id.rvRecent)!!
        // the five symbols opened, then "see all"
        assertTrue("recent carousel", app.waitUntil { recent.childCount > 0 && recent.adapter!!.itemCount == 6 })
        // RecyclerView only binds laid-out rows, so the sixth item (position 5) is scrolled into
        // view before its holder can be found.
        recent.scrollToPosition(5)
        assertTrue("see all", app.waitUntil { recent.findViewHolderForAdapterPosition(5) != null })
        app.tap(recent.findViewHolderForAdapterPosition(5)!!.itemView)
        assertTrue("recent searches", app.waitUntil {
            (main.findViewById<RecyclerView>(R.id.rvRecentlySearched)?.childCount ?: 0) > 0
        })
    }

    /** Back from a result's quote, the results show without the popular and recent sections. */
    @Test
    fun backFromAResultsQuoteKeepsTheResultsAlone() {
        val main = app.start()
        val quote = app.quoteFromSearch(main, "NVDA")
        // Pausing and stopping MainActivity, then backing out of the quote and restarting it,
        // follows the order a device uses when the quote covers it and then closes.
        app.main.pause().stop()
        quote.onBackPressedDispatcher.onBackPressed()
        app.main.restart().resume()
        val recent = main.findViewById<RecyclerView>(R.id.rvRecent)!!
        assertTrue("NVDA in the recent searches", app.waitUntil { (recent.adapter?.itemCount ?: 0) > 0 })
        assertTrue("NVDA result", app.findText(main.findViewById(R.id.rvResult)!!, "NVDA") != null)
        // `isShown` is false if the view or any of its parents is hidden.
        assertFalse("popular shown", main.findViewById<View>(R.id.lyPopular)!!.isShown)
        assertFalse("recent shown", main.findViewById<View>(R.id.lyRecent)!!.isShown)
    }

    /** A product tile starts its link; clearing the recent searches empties the carousel. */
    @Test
    fun productTileOpensItsLinkAndRecentSearchesClear() {
        val main = app.start()
        main.findViewById<View>(R.id.search)!!.performClick()
        app.idle()
        val tab = app.fragments(main.supportFragmentManager).filterIsInstance<SearchFragment>().first()
        // `tap` clicks the nearest view at or above the tile's root that has a click listener.
        app.tap(DataBindingUtil.getBinding<FragmentSearchBinding>(tab.requireView())!!.lySwingTrader.root)
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The started intent must be a plain VIEW of the product's own URL.
        assertEquals(SearchProduct.SWING_TRADER.getUrl(), link.dataString)

        val search = main.findViewById<EditText>(R.id.search_editText)!!
        val results = main.findViewById<RecyclerView>(R.id.rvResult)!!
        search.setText("AAPL")
        assertTrue("results", app.waitUntil { app.findText(results, "AAPL") != null })
        app.tap(app.findText(results, "AAPL")!!)
        main.findViewById<View>(R.id.ivClearSearch)!!.performClick()
        // MainActivity is paused and resumed before the recent section is checked.
        app.main.pause().resume()
        val recent = main.findViewById<View>(R.id.lyRecent)!!
        assertTrue("recent searches", app.waitUntil { recent.isShown })

        main.findViewById<View>(R.id.tvClear)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue("carousel gone", app.waitUntil { !recent.isShown })
    }
}
