package com.lanvodex.ibdapp.main.more

import android.view.View
import android.widget.TextView
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.tou.TermsOfUserActivity
import com.lanvodex.ibdapp.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoreTabTest {
    @get:Rule
    val app = AppDriver()

    /**
     * In the US, with a privacy policy older than 30 days, the More tab shows Do Not Sell
     * alone of the privacy items and no "Updated"; Terms of Use opens under its title.
     */
    @Test
    fun moreTabShowsTheRegionsPrivacyItemsAndTerms() {
        val main = app.start()
        main.findViewById<View>(R.id.more)!!.performClick()
        assertTrue("privacy-policy date checked", app.waitUntil {
            PreferenceUtil.readString(MyApplication.getGlobalMyApp(), "PRIVACY_POLICY_UPDATED_DATE", null) != null
        })
        // the region's callbacks come as the app comes back to the front
        app.main.pause().resume()
        assertTrue("US privacy item", app.waitUntil { main.findViewById<View>(R.id.lyDoNotSell)!!.isShown })
        assertFalse(main.findViewById<View>(R.id.tvPPUpdate)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.consentView)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.lyLimitUseOfMyData)!!.isShown)

        main.findViewById<View>(R.id.tou_item)!!.performClick()
        val terms = app.next(main) as TermsOfUserActivity
        assertEquals("Terms of Use", terms.findViewById<TextView>(R.id.title_article_textView)!!.text.toString())
    }
}
