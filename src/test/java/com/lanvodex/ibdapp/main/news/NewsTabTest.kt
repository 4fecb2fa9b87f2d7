package com.lanvodex.ibdapp.main.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.start.AppDriver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsTabTest {
    @get:Rule
    val app = AppDriver()

    /** The News tab lays out its first category's articles, in the refresh layout that pulling refreshes. */
    @Test
    fun newsTabShowsArticlesInItsRefreshLayout() {
        val main = app.start()
        main.findViewById<View>(R.id.news)!!.performClick()
        var list: RecyclerView? = null
        assertTrue("news rows", app.waitUntil {
            list = app.find(main.window.decorView) { it.id == R.id.news_recyclerView && it.isShown } as RecyclerView?
            (list?.childCount ?: 0) > 0
        })
        assertTrue(list!!.parent is SmartRefreshLayout)
    }
}
