package com.lanvodex.ibdapp.main.news

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.newsarticle.NewsCategoriesFragment
import com.lanvodex.ibdapp.start.AppDriver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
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

    /** A tab dragged in the News settings sheet keeps its place after a new start. */
    @Test
    fun movedNewsTabKeepsItsPlaceAfterANewStart() {
        val main = app.start()
        main.findViewById<View>(R.id.news)!!.performClick()
        app.tap(main.findViewById(R.id.news_settings)!!)
        val sheet = app.waitFor { app.fragments(main.supportFragmentManager).filterIsInstance<NewsCategoriesFragment>().firstOrNull()?.view }
        val rows = sheet.findViewById<RecyclerView>(R.id.my_news_recycler_view)!!
        // Video's handle dragged above Today
        drag(rows, rows.getChildAt(1).findViewById(R.id.btn_reorder)!!, -1.5f * rows.getChildAt(1).height)
        app.tap(sheet.findViewById(R.id.btn_done)!!)
        val order = listOf("Video", "Today", "ETF's & Funds", "Economy", "Technology")
        assertEquals(order, tabs(main))

        app.main.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        again.get().findViewById<View>(R.id.news)!!.performClick()
        assertEquals(order, app.waitFor { tabs(again.get()).takeIf { it.isNotEmpty() } })
        again.pause().stop().destroy()
    }

    private fun tabs(main: Activity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.news_tabLayout)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Touch down on [handle], move by [dy] and lift, as a finger does on the list. */
    private fun drag(list: RecyclerView, handle: View, dy: Float) {
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - origin[0] + handle.width / 2f
        val y = at[1] - origin[1] + handle.height / 2f
        val steps = listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2,
            MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
        for ((action, moved) in steps) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + moved, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
