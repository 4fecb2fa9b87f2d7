package com.lanvodex.ibdapp.main.news

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog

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

    /** Today loads its next page at its end; pulled down at its top, it shows a newer article, then pages again. */
    @Test
    fun todayLoadsMoreAndRefreshes() {
        val main = app.start()
        main.findViewById<View>(R.id.news)!!.performClick()
        val list = app.waitFor { app.find<RecyclerView>(main) { it.id == R.id.news_recyclerView && it.isShown && it.childCount > 0 } }
        scrollToEnd(list, "The Oldest Lesson: Cut Losses Short")

        app.backend.publish("""{"id": 1301, "published": "2025-06-09T09:30:00", "section": "Economy", "column": "Economy",
            "author": "Helen Ocampo", "symbols": [], "title": "Factory Orders Jump In May"}""")
        list.scrollToPosition(0)
        app.idle()
        drag(list.parent as ViewGroup, list, list.height.toFloat())
        app.waitFor { app.findText(list, "Factory Orders Jump In May") }
        scrollToEnd(list, "The Oldest Lesson: Cut Losses Short")
    }

    /** Scrolls [list] to its end until the row titled [last] shows. */
    private fun scrollToEnd(list: RecyclerView, last: String) = assertTrue(last, app.waitUntil {
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        app.findText(list, last) != null
    })

    /** Tabs moved and hidden in the News settings sheet keep their places after a new start; Reset brings all back. */
    @Test
    fun movedNewsTabKeepsItsPlaceAfterANewStart() {
        val main = app.start()
        main.findViewById<View>(R.id.news)!!.performClick()
        val sheet = sheet(main)
        val rows = sheet.findViewById<RecyclerView>(R.id.my_news_recycler_view)!!
        // Video's handle dragged above Today; Technology's remove button hides it below the "Hidden tabs" header
        drag(rows, rows.getChildAt(1).findViewById(R.id.btn_reorder)!!, -1.5f * rows.getChildAt(1).height)
        app.tap(rows.getChildAt(4).findViewById(R.id.btn_add_remove)!!)
        app.tap(sheet.findViewById(R.id.btn_done)!!)
        val order = listOf("Video", "Today", "ETF's & Funds", "Economy")
        assertEquals(order, tabs(main))

        app.main.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        again.get().findViewById<View>(R.id.news)!!.performClick()
        assertEquals(order, app.waitFor { tabs(again.get()).takeIf { it.isNotEmpty() } })

        val sheetAgain = sheet(again.get())
        app.tap(sheetAgain.findViewById(R.id.reset)!!)
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        app.tap(sheetAgain.findViewById(R.id.btn_done)!!)
        assertEquals(listOf("Today", "Video", "ETF's & Funds", "Economy", "Technology"), tabs(again.get()))
        again.pause().stop().destroy()
    }

    /** The News settings sheet, opened from its gear. */
    private fun sheet(main: MainActivity): View {
        app.tap(main.findViewById(R.id.news_settings)!!)
        return app.waitFor { app.fragments(main.supportFragmentManager).filterIsInstance<NewsCategoriesFragment>().firstOrNull()?.view }
    }

    private fun tabs(main: Activity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.news_tabLayout)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Touch down on [handle], move by [dy] and lift, as a finger does on the list. */
    private fun drag(list: ViewGroup, handle: View, dy: Float) {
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
