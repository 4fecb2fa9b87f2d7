/*
 * Opens a video article from the News tab's second tab on SwipingNewsActivity. It switches the
 * page's player to fullscreen, then checks that back leaves fullscreen and restores portrait
 * without finishing the page.
 */
package com.lanvodex.ibdapp.newsarticle

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoPageTest {
    @get:Rule
    val app = AppDriver()

    /** The News tab's third video, opened on its page: back in fullscreen leaves fullscreen and keeps the page. */
    @Test
    fun backInFullscreenLeavesFullscreen() {
        val main = app.start()
        main.findViewById<View>(R.id.news)!!.performClick()
        // Tab index 1 is the second tab.
        main.findViewById<TabLayout>(R.id.news_tabLayout)!!.getTabAt(1)!!.view.performClick()
        val video = "Growth Versus Value ETFs In The New Uptrend"
        app.clickable(app.waitFor { app.find<TextView>(main) { it.isShown && it.text.toString() == video } }).performClick()
        val page = app.opened<SwipingNewsActivity>(main)
        val title = app.waitFor { app.find<TextView>(page) { it.isShown && it.text.toString() == video } }
        val player = app.find(title.parent as View) { it is MyJwPlayerView } as MyJwPlayerView
        // The result is ignored, so the test goes on even if no playlist has loaded within 20 s.
        app.waitUntil { player.jwPlayer?.playlist?.isNotEmpty() == true }
        // the player's fullscreen button
        player.jwPlayer!!.setFullscreen(true, true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)

        // Back must be consumed by fullscreen: the page stays open and the player leaves
        // fullscreen.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        assertFalse(player.jwPlayer!!.fullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
    }
}
