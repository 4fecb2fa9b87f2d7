package com.lanvodex.ibdapp.quote

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity
import com.lanvodex.ibdapp.start.AppDriver
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A searched stock's quote screen: price, ratings, volume, a rating's leaders, chart page, landscape chart and related news, on one start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuoteJobsTest {
    /** The stand-in's clock is Friday 6 June 2025, 11:00 in New York: the regular session, whose streamed quotes carry the day's volume. */
    @get:Rule
    val app = AppDriver(AppDriver.onDataDay(11))

    @Test
    fun quoteShowsPriceRatingsChartLandscapeChartAndRelatedArticle() {
        val main = app.startMain()
        val quote = app.quoteFromSearch(main, "NVDA")

        app.waitFor { app.find<TextView>(quote) { it.id == R.id.txt_price && it.text.toString() == "$141.22" } }
        // the volume, which the checkup and then the stream both give in hundreds of shares
        val volume = (quote.findViewById<ViewGroup>(R.id.section_volume_data)!!.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals("287.0Mil", volume.text.toString())
        assertFalse("volume after streamed quotes", app.waitUntil(3) { volume.text.toString() != "287.0Mil" })
        // NVDA is up on the day, so a streamed quote flashes its price green (a falling one's red); the
        // flash ends within one idle, so the price's background keeps the colours it went through
        val flashes = Collections.synchronizedList(ArrayList<Int>())
        quote.findViewById<TextView>(R.id.txt_price)!!.background = object : ColorDrawable() {
            override fun setColor(color: Int) = super.setColor(color).also { flashes += color }
        }
        assertTrue("price flashed", app.waitUntil { flashes.isNotEmpty() })
        assertEquals(quote.getColor(R.color.color_green), flashes.first())
        // the stand-in's ratings, not the placeholder ones an empty checkup shows
        val composite = quote.findViewById<ViewGroup>(R.id.smart_select_rating_listView)!!.getChildAt(0)
        assertTrue(app.texts(composite).containsAll(listOf("Composite Rating", "98")))

        // a rating row opens its leaders; a leader's row, with its arrow, opens that leader's quote
        app.tap(composite)
        val leaders = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<ViewGroup>(R.id.rank_overlay_items_view)!!
        val leader = (0 until leaders.childCount).map { leaders.getChildAt(it) }
            .first { it.findViewWithTag<View>("nav_sign").visibility == View.VISIBLE }
        app.tap(leader)
        val leaderQuote = shadowOf(quote).nextStartedActivity
        assertTrue(leaderQuote.getStringExtra("StockSymbol") != "NVDA" && leaderQuote.getStringExtra("StockSymbol") in app.texts(leader))

        val chart = "file:///android_asset/ibdchart/IBDChart.html?symbol=NVDA&type=daily&width=411&height=300&domainName=http://localhost:18080"
        assertEquals(chart, shadowOf(quote.findViewById<WebView>(R.id.quote_webView)).lastLoadedUrl)

        // The landscape chart loads once its blank page has finished, which only a real WebView reports
        app.tap(quote.findViewById(R.id.toggle_webview_orientation_btn)!!)
        val landscape = app.opened<QuoteLandscapeActivity>(quote)
        val web = landscape.findViewById<WebView>(R.id.quote_webView)!!
        // the chart, a local file page, may read neither other files nor other origins, nor load over plain http
        assertFalse(web.settings.allowUniversalAccessFromFileURLs || web.settings.allowFileAccessFromFileURLs)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank")
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("file:///android_asset/ibdchart/IBDChart.html?symbol=NVDA&type=daily&width="))
        app.tap(landscape.findViewById(R.id.toggle_webview_orientation_btn)!!)
        assertEquals(Activity.RESULT_OK, shadowOf(landscape).resultCode)
        assertEquals("daily", shadowOf(landscape).resultIntent.getStringExtra("chartType"))

        val title = "Nasdaq Leads As Chip Stocks Rally; Broadcom Nears Buy Point"
        val news = quote.findViewById<ViewGroup>(R.id.market_news_container)!!
        app.tap(app.waitFor { app.findText(news, title) })
        val article = app.opened<SwipingNewsActivity>(quote)
        app.waitFor { app.find<TextView>(article) { it.isShown && it.text.toString() == title } }
        // its related symbols, once each, from the article and again from their quotes
        val symbols = app.waitFor { app.find<ViewGroup>(article) { it.isShown && it.id == R.id.related_symbols_container && it.childCount > 0 } }
        assertFalse("symbols shown twice", app.waitUntil(3) { symbols.childCount > 4 })
        assertEquals(listOf("COMP", "SPX", "NVDA", "AVGO"), (0 until 4).map { app.texts(symbols.getChildAt(it)).first() })
        app.assertNoCrash()
    }

    /** A quote recreated, as on turning the device, still shows the stock it was opened on, not the default MOMO. */
    @Test
    fun recreatedQuoteKeepsItsStock() {
        val main = app.startMain()
        main.findViewById<View>(R.id.search)!!.performClick()
        main.findViewById<EditText>(R.id.search_editText)!!.setText("NVDA")
        app.tap(app.waitFor { app.findText(main.findViewById(R.id.rvResult)!!, "NVDA") })
        val controller = Robolectric.buildActivity(SwipingQuoteActivity::class.java, app.waitFor { shadowOf(main).nextStartedActivity })
            .setup().visible()
        app.waitFor { app.find<TextView>(controller.get()) { it.id == R.id.txt_price && it.text.toString() == "$141.22" } }

        controller.recreate()
        val quote = controller.get()
        assertTrue("NVDA's price once recreated", app.waitUntil {
            app.find<TextView>(quote) { it.isShown && it.id == R.id.txt_price && it.text.toString() == "$141.22" } != null
        })
        val chart = shadowOf(quote.findViewById<WebView>(R.id.quote_webView)).lastLoadedUrl
        assertTrue(chart, chart.contains("symbol=NVDA&"))
        app.assertNoCrash()
    }
}
