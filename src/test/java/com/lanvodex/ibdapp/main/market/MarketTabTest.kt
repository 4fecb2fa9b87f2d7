package com.lanvodex.ibdapp.main.market

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.widgets.MarqueeAnimationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MarketTabTest {
    /** The stand-in's clock is Friday 6 June 2025, 17:30 in New York: after-hours trading runs. */
    @get:Rule
    val app = AppDriver(AppDriver.onDataDay(17, 30))

    /**
     * The marquee shows the quote socket's values; Today's Spotlight opens its link; the marketing banner shows, closes and stays closed on the
     * next start; Stocks on the Move's toggle shows the decliners and a column sorts them; pulling
     * the tab refreshes it.
     */
    @Test
    fun marketTabJobs() {
        val main = app.start()
        // The indices load at the start and again on the socket's market status; after that the
        // feed's after-hours change of SPY (0.06%, the day's was 0.54%) shows in its entries
        val marquee = main.findViewById<MarqueeAnimationView>(R.id.marqueeAnimationView)!!.itemContainer
        val spy = { (0 until marquee.childCount).map { app.texts(marquee.getChildAt(it)) }.filter { "SPY" in it } }
        assertTrue("streamed", app.waitUntil { spy().isNotEmpty() && spy().all { "0.06%" in it } })

        val spotlight = app.waitFor { app.find<TextView>(main) { it.id == R.id.bannerTitle && it.text == "Stock Spotlight" } }
        app.tap(spotlight)
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.endsWith("/stocklist/stockspotlight"))

        val banner = main.findViewById<View>(R.id.marketing_banner_view)!!
        assertTrue("banner shown", app.waitUntil { banner.isShown })
        app.tap(banner.findViewById(R.id.banner_button_close)!!)
        assertTrue("banner closed", app.waitUntil { !banner.isShown })

        val rows = main.findViewById<RecyclerView>(R.id.list_sotm)!!
        assertTrue("advancers", app.waitUntil { rows.childCount > 0 })
        val advancers = symbols(rows)
        main.findViewById<CheckBox>(R.id.toggle_up_and_down_checkbox)!!.performClick()
        assertTrue("decliners", app.waitUntil { symbols(rows).isNotEmpty() && symbols(rows).none { it in advancers } })
        app.tap(app.findText(main.findViewById(R.id.stock_on_the_move_container)!!, "Price")!!)
        val prices = (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.txt_price)!!.text.toString().replace(",", "").toDouble()
        }
        assertEquals(prices.sorted(), prices)

        val refresh = main.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!
        val states = ArrayList<RefreshState>()
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, old: RefreshState, new: RefreshState) { states += new }
        })
        refresh.autoRefresh()
        assertTrue("refreshed", app.waitUntil { RefreshState.Refreshing in states && refresh.state == RefreshState.None })
        assertTrue("rows again", rows.childCount > 0)

        // The next start, within the banner's period, doesn't show it again
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val nextBanner = next.findViewById<View>(R.id.marketing_banner_view)!!
        app.waitUntil(3) { false }
        assertFalse(nextBanner.isShown)
        app.assertNoCrash()
    }

    private fun symbols(rows: RecyclerView) =
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.stock_ticker_textView)!!.text.toString() }
}
