package com.lanvodex.ibdapp.main.more

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSourceImpl
import com.lanvodex.ibdapp.di.AppModule
import com.lanvodex.ibdapp.login.fragment.SessionFragment
import com.lanvodex.ibdapp.main.more.profile.presentation.ProfileActivity
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.tou.TermsOfUserActivity
import com.lanvodex.ibdapp.utils.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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

    /**
     * Restore while signed out asks for sign-in and goes on after it: the billing stand-in holds no
     * purchase, so the user is told none was found. Signed in, My Profile's Delete Account dials
     * Customer Service; Sign Out takes My Profile and Sign Out away and the Lists tab offers sign-in.
     */
    @Test
    fun restoreGoesOnAfterSignInAndSignOutLeavesTheTabsSignedOut() {
        // An account to sign in with (the web sign-in takes the one registered last)
        runBlocking {
            RegisterRemoteDataSourceImpl(AppModule().provideLoginCookiesRetrofit())
                .register("Dana", "Reyes", "dana.reyes@example.com", "Pass-w0rd")
        }.getOrThrow()
        val start = app.start()
        start.findViewById<View>(R.id.more)!!.performClick()
        app.tap(start.findViewById(R.id.iv_restore)!!)
        app.tap(app.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is Button && it.text == "Restore" }!!)
        val session = app.waitFor { app.fragments(start.supportFragmentManager).filterIsInstance<SessionFragment>().firstOrNull()?.view }
        session.findViewById<View>(R.id.btn_login)!!.performClick()
        val notFound = app.waitFor {
            ShadowDialog.getShownDialogs().firstOrNull { d ->
                d.isShowing && app.texts(d.window!!.decorView).any { it.startsWith("Sorry, we are unable to locate your subscription") }
            }
        }
        notFound.dismiss()

        val main = app.main.get()
        main.findViewById<View>(R.id.more)!!.performClick()
        app.idle()
        assertTrue(main.findViewById<View>(R.id.logout_btn)!!.isShown)
        app.tap(main.findViewById(R.id.my_profile_item)!!)
        val profile = app.opened<ProfileActivity>(main)
        app.tap(profile.findViewById(R.id.account_delete_button)!!)
        val dial = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100199", dial.dataString)

        app.tap(main.findViewById(R.id.logout_btn)!!)
        assertTrue("signed-out More tab", app.waitUntil {
            !main.findViewById<View>(R.id.my_profile_item)!!.isShown && !main.findViewById<View>(R.id.logout_btn)!!.isShown
        })
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        val lists = main.supportFragmentManager.fragments.first { it is MyStockListFragment }.requireView()
        assertTrue("Lists tab sign-in", app.waitUntil { lists.findViewById<View>(R.id.user_login_btn)!!.isShown })
        app.assertNoCrash()
    }
}
