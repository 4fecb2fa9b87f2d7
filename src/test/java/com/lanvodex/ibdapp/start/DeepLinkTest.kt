package com.lanvodex.ibdapp.start

import android.net.Uri
import com.lanvodex.ibdapp.main.news.NewsFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeepLinkTest {
    @get:Rule
    val app = AppDriver()

    /** ibd://news opened from outside reaches MainActivity through consent and the tutorial, on the News tab. */
    @Test
    fun newsLinkOpensTheNewsTab() {
        val main = app.start(Uri.parse("ibd://news"))
        assertTrue(main.getCurrentFragment() is NewsFragment)
    }
}
