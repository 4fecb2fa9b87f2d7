/*
 * Starts the app through AppDriver and opens the Lists tab. It checks that the user's lists lay
 * out. It also checks that IBD 50, opened from that tab in PremiumListActivity, shows the same
 * five stocks and the paywall row, whether unsorted or sorted by the company column. The adapter's
 * data is read directly, with null entries shown as paywall.
 */
package com.lanvodex.ibdapp.main.mylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.listdetail.StockAdapter
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListsTabTest {
    @get:Rule
    val app = AppDriver()

    /** The Lists tab lays out the user's stock lists below the premium lists. */
    @Test
    fun listsTabShowsTheUsersLists() {
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        val lists = main.findViewById<RecyclerView>(R.id.my_list_recyclerView)!!
        // Any laid-out row passes; the test does not check which lists they are.
        assertTrue("the user's lists", app.waitUntil { lists.childCount > 0 })
    }

    /**
     * Signed out, IBD 50 shows its first five stocks and the paywall row; sorted by symbol it
     * shows the same five, in order, and the paywall row still.
     */
    @Test
    fun aSortedPremiumListShowsWhatTheUnsortedOneShows() {
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        val lists = main.supportFragmentManager.fragments.first { it is MyStockListFragment }.requireView()
        app.tap(app.waitFor { app.findText(lists, "IBD 50") })
        val premium = app.opened<PremiumListActivity>(main)
        val rows = premium.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun shown() = (rows.adapter as StockAdapter).data.map { it?.symbol ?: "paywall" }
        // takeIf keeps waitFor going until an adapter exists and its data is non-empty, so a
        // still-empty first load is not compared.
        assertEquals(listOf("HOOD", "NFLX", "CRWD", "NVDA", "META", "paywall"), app.waitFor { rows.adapter?.let { shown() }?.takeIf { it.isNotEmpty() } })

        app.tap(premium.findViewById(R.id.company_column_textView)!!)
        // Read right after the tap: the sort must already have changed the adapter's data, with
        // the paywall entry kept last.
        assertEquals(listOf("CRWD", "HOOD", "META", "NFLX", "NVDA", "paywall"), shown())
        // Position 5 is the paywall entry, which may lie below the screen at this size until
        // scrolled to.
        rows.scrollToPosition(5)
        assertTrue("paywall row laid out", app.waitUntil { app.findText(rows, premium.getString(R.string.stock_subs_header)) != null })
    }
}
