package com.lanvodex.ibdapp.quote

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuoteScreenTest {
    @get:Rule
    val app = AppDriver()

    /** A searched quote's "Currently on N lists" opens over the dimmed quote; its related news lays out its articles. */
    @Test
    fun quoteShowsItsPremiumListsAndRelatedNews() {
        val main = app.start()
        val quote = app.quoteFromSearch(main, "NVDA")

        val root = quote.window.decorView
        var onLists: View? = null
        assertTrue("premium lists count", app.waitUntil {
            onLists = app.find(root) { it.isShown && it is TextView && it.text.startsWith("Currently on ") }
            onLists != null
        })
        app.tap(onLists!!)
        assertTrue("overlay", quote.findViewById<View>(R.id.overlay_view)!!.isShown)

        // See More News shows for five related articles; the stand-in's data has at most three a symbol
        quote.findViewById<View>(R.id.see_more_news_container)!!.performClick()
        val related = app.next(quote) as RelatedNewsActivity
        assertTrue("related news rows", app.waitUntil {
            (related.findViewById<RecyclerView>(R.id.news_recyclerView)?.childCount ?: 0) > 0
        })
    }
}
