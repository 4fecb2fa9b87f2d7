/*
 * Starts the app through AppDriver and checks the Market tab's Stocks on the Move section. Its
 * rows load with the up/down toggle checked and View All shown. View All opens
 * StockOnTheMoveActivity, whose rows load with the toggle still checked. There, a tap on the
 * company column must sort the adapter's symbols while the null roadblock entry stays at index 5.
 */
package com.lanvodex.ibdapp.main.market

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.premiumlist.StockAdapterWrapper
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
class StocksOnTheMoveTest {
    @get:Rule
    val app = AppDriver()

    /** The Market tab's Stocks on the Move lays out the advancers with View All, which opens them all. */
    @Test
    fun marketTabShowsTheAdvancersAndViewAllOpensThem() {
        val main = app.start()
        val rows = main.findViewById<RecyclerView>(R.id.list_sotm)!!
        assertTrue("Stocks on the Move rows", app.waitUntil { rows.childCount > 0 })
        assertTrue(main.findViewById<CheckBox>(R.id.toggle_up_and_down_checkbox)!!.isChecked)
        val viewAll = main.findViewById<View>(R.id.stock_on_the_move_view_all_btn)!!
        assertTrue("View All shown", viewAll.isShown)

        viewAll.performClick()
        // A different next activity fails here with ClassCastException.
        val all = app.next(main) as StockOnTheMoveActivity
        val allRows = all.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("all Stocks on the Move rows", app.waitUntil { allRows.childCount > 0 })
        assertTrue(all.findViewById<CheckBox>(R.id.toggle_up_and_down_checkbox)!!.isChecked)

        // Signed out, sorted by symbol: the stocks in order, the roadblock row still sixth
        fun shown() = (allRows.adapter as StockAdapterWrapper).data.map { it?.symbol }
        // Built from the unsorted data before the tap. Example: [E, A, D, C, B, null, F] gives [A,
        // B, C, D, E, F], and add(5, null) gives [A, B, C, D, E, null, F]. At least five symbols
        // must be shown, or add throws IndexOutOfBoundsException.
        val sorted = shown().filterNotNull().sorted().toMutableList<String?>().apply { add(5, null) }
        app.tap(all.findViewById(R.id.company_column_textView)!!)
        assertEquals(sorted, shown())
    }
}
