package com.lanvodex.ibdapp.start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.AddToListActivity
import com.lanvodex.ibdapp.model.SotmBean
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodDialog
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity
import com.lanvodex.ibdapp.newsarticle.marketpulse.MarketPulseDialogFragment
import com.lanvodex.ibdapp.newsletters.NewslettersActivity
import com.lanvodex.ibdapp.quote.IBDWebBrowser
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity
import com.lanvodex.ibdapp.utils.PreferenceUtil
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs that stop on the backend stand-in's answers, each driven from the app's start
 * as AppStart does: launcher, consent "Accept all", tutorial back, MainActivity on the Market tab.
 * The stand-in's clock is Friday 6 June 2025, 17:30 in New York: the day's session has closed and
 * after-hours trading runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BackendJobsTest {
    @get:Rule
    val app = AppDriver(AppDriver.onDataDay(17, 30))

    @Test
    fun afterTheCloseTheMarqueeShowsEtfsAndTheQuoteScreenAStreamedPrice() {
        val quote = spyQuoteFromTheMarquee(app.start())
        // SPY was followed since the marquee, so only the feed's later quotes reach this screen;
        // the quote answer carries no extended-hours price
        val extended = app.waitFor { app.find<TextView>(quote) { it.id == R.id.extended_hours_price && it.isShown && it.text.contains("596.31") } }
        assertTrue(extended.isShown)
    }

    @Test
    fun newsletterSignUpShowsTheThankYouDialog() {
        val main = app.start()
        main.findViewById<View>(R.id.news_letter_container)!!.performClick()
        val newsletters = app.opened<NewslettersActivity>(main)
        newsletters.findViewById<EditText>(R.id.emailEditText)!!.setText("reader@example.com")
        newsletters.findViewById<Button>(R.id.newsletters_submit_btn)!!.performClick()
        val dialog = app.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Thank you."))
    }

    /** A reader who had opted out of one newsletter and leaves the screen without signing up keeps that choice. */
    @Test
    fun leavingTheNewslettersScreenKeepsTheStoredChoice() {
        val main = app.start()
        PreferenceUtil.writeInt(main, "MARKET_PREP", 0)
        PreferenceUtil.writeInt(main, "TECH_NEWS", 1)
        main.findViewById<View>(R.id.news_letter_container)!!.performClick()
        // back finishes the screen; Robolectric ends a task root on back without calling finish()
        app.opened<NewslettersActivity>(main).finish()
        assertEquals(listOf(0, 1), listOf(PreferenceUtil.readInt(main, "MARKET_PREP"), PreferenceUtil.readInt(main, "TECH_NEWS")))
    }

    @Test
    fun theBigPictureShowsItsBodySymbolsAndMarketPulseLeaders() {
        // the Market tab's news opens with the newest article, a "The Big Picture" column
        val article = articleFromMarketNews(app.start(), "The Big Picture:")
        app.waitFor { app.find<TextView>(article) { it.isShown && it.text.contains("Robinhood extended its run") } }
        app.waitFor { app.find<TextView>(article) { it.isShown && it.text.toString() == "HOOD" } }
        val pulse = app.waitFor { app.find<View>(article) { it.id == R.id.market_pulse_collapse_trend_imageView && it.isShown } }
        app.clickable(pulse).performClick()
        val dialog = app.waitFor { app.fragments(article.supportFragmentManager).filterIsInstance<MarketPulseDialogFragment>().firstOrNull() }
        val up = app.waitFor { dialog.view?.findViewById<ViewGroup>(R.id.market_pulse_leaders_up_container)?.takeIf { it.childCount > 0 } }
        assertEquals("CRWD", up.getChildAt(0).findViewById<TextView>(R.id.market_pulse_leaders_child_symbol_textView)!!.text.toString())
        assertTrue(app.texts(dialog.view!!).contains("ANET"))
    }

    @Test
    fun theStockOfTheDayAddsItsStockToAList() {
        val article = articleFromMarketNews(app.start(), "IBD Stock Of The Day:")
        val add = app.waitFor { app.find<View>(article) { it.id == R.id.add && it.isShown } }
        app.tap(add)
        val addToList = shadowOf(article).nextStartedActivityForResult.intent
        assertEquals(AddToListActivity::class.java.name, addToList.component?.className)
        assertEquals("CRWD", addToList.getParcelableExtra<SotmBean.StocksBean>("StocksBean")!!.symbol)
    }

    @Test
    fun aQuotesVideoGivesThePlayerItsItem() {
        val quote = spyQuoteFromTheMarquee(app.start())
        val video = app.waitFor { app.find<TextView>(quote) { it.text.toString() == "Growth Versus Value ETFs In The New Uptrend" } }
        app.clickable(video).performClick()
        val page = app.opened<SwipingNewsActivity>(quote)
        val player = app.waitFor { app.find<MyJwPlayerView>(page) { it.jwPlayer?.playlist?.isNotEmpty() == true } }
        assertEquals(1, player.jwPlayer!!.playlist.size)
    }

    @Test
    fun anAccountWithABillingProblemSeesTheGracePeriodDialogAndUpdatePayment() {
        app.signUp("declined.card@example.com")

        val main = app.start()
        val grace = app.waitFor { app.fragments(main.supportFragmentManager).filterIsInstance<GracePeriodDialog>().firstOrNull()?.view }
        grace.findViewById<View>(R.id.btnUpdate)!!.performClick()
        val browser = app.opened<IBDWebBrowser>(main)
        assertEquals("http://localhost:18080/my-ibd/update-billing",
            shadowOf(browser.findViewById<android.webkit.WebView>(R.id.webView1)).lastLoadedUrl)
    }

    /** The Market tab's news article whose title starts with [title], opened. */
    private fun articleFromMarketNews(main: MainActivity, title: String): SwipingNewsActivity {
        app.clickable(app.waitFor { app.find<TextView>(main) { it.text.startsWith(title) } }).performClick()
        return app.opened(main)
    }

    /** After the close the marquee carries the ETFs; SPY's entry opens its quote screen. */
    private fun spyQuoteFromTheMarquee(main: MainActivity): SwipingQuoteActivity {
        val spy = app.waitFor { app.find<TextView>(main) { it.text.toString() == "SPY" } }
        assertTrue(app.texts(main).contains("After Hours"))
        app.clickable(spy).performClick()
        return app.opened(main)
    }
}
