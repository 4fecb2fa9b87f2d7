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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS-w411dp-h891dp")
class MoreTabTest {
    @get:Rule
    val app = AppDriver()

    /**
     * In the US, with a privacy policy older than 30 days, the More tab shows Do Not Sell
     * alone of the privacy items, which opens the US privacy manager, and no "Updated"; Terms
     * of Use opens under its title.
     */
    @Test
    fun moreTabShowsTheRegionsPrivacyItemsAndTerms() {
        val main = app.start()
        main.findViewById<View>(R.id.more)!!.performClick()
        assertTrue("privacy-policy date checked", app.waitUntil {
            PreferenceUtil.readString(MyApplication.getGlobalMyApp(), "PRIVACY_POLICY_UPDATED_DATE", null) != null
        })
        // on first show, the items of the region that the launcher's consent found
        assertTrue("US privacy item", main.findViewById<View>(R.id.lyDoNotSell)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.tvPPUpdate)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.consentView)!!.isShown)
        assertFalse(main.findViewById<View>(R.id.lyLimitUseOfMyData)!!.isShown)
        app.tap(main.findViewById(R.id.lyDoNotSell)!!)
        assertNotNull(app.findText(main.window.decorView, "Privacy choices (USNAT)"))

        main.findViewById<View>(R.id.tou_item)!!.performClick()
        val terms = app.next(main) as TermsOfUserActivity
        assertEquals("Terms of Use", terms.findViewById<TextView>(R.id.title_article_textView)!!.text.toString())
    }
}
