/*
 * Taps the More tab's items in turn for a user signed up before MainActivity starts. Each item's
 * result is checked where it lands. Activities are taken with app.opened, and their WebView URLs
 * are read through shadowOf. Intents to other apps are read from
 * shadowOf(main).nextStartedActivity. Dialogs are found among the fragment manager's fragments.
 * The steps share one MainActivity and one more view, so each tap relies on the earlier screens
 * having returned control to main.
 */
package com.lanvodex.ibdapp.main.more

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.SelectFlavorDialog
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.main.TutorialActivity
import com.lanvodex.ibdapp.main.more.profile.presentation.ProfileActivity
import com.lanvodex.ibdapp.quote.IBDWebBrowser
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.tou.PrivacyPolicyActivity
import com.lanvodex.ibdapp.tou.TermsOfUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The More tab's items, each tapped in turn by a signed-in user on one start of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoreJobsTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun moreItemsOpenTheirPagesProfileTutorialStoreSettingsFlavorAndOffer() {
        // Signing up first is what puts Pat Kim on the profile page checked below.
        app.signUp("pat.kim@example.com", "Pat", "Kim")

        val main = app.startMain()
        main.findViewById<View>(R.id.more)!!.performClick()
        app.idle()
        // single() fails if the More tab was not shown, or if it holds more than one MoreFragment.
        val more = app.fragments(main.supportFragmentManager).filterIsInstance<MoreFragment>().single().requireView()
        fun tap(id: Int) = app.tap(more.findViewById(id)!!)

        tap(R.id.my_profile_item)
        val profile = app.opened<ProfileActivity>(main)
        app.waitFor { app.find<TextView>(profile) { it.id == R.id.account_name_textview && it.text.toString() == "Pat Kim" } }
        assertEquals("pat.kim@example.com", profile.findViewById<TextView>(R.id.account_email_textview)!!.text.toString())

        // mapOf keeps insertion order, so the items are clicked in the listed order, each opening
        // its own IBDWebBrowser.
        mapOf(R.id.faq_item to "https://customercenter.publisher.example/help?topic=Product%20Information&subtopic=IBD%20Digital&mod=mh_faq_topic",
            R.id.feedback_item to "https://customercenter.publisher.example/contact",
            // shown in the US for California and Virginia; the region's rules are MoreTabTest's
            R.id.lyLimitUseOfMyData to "https://compliance.publisher.example/#/optout",
        ).forEach { (item, url) ->
            more.findViewById<View>(item)!!.performClick()
            val browser = app.opened<IBDWebBrowser>(main)
            // trim() compares the loaded URL without any surrounding whitespace.
            assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.webView1)).lastLoadedUrl.trim())
        }

        tap(R.id.tou_item)
        assertEquals("https://www.lanvodex.com/home/investors-business-daily-inc-terms-of-use/",
            shadowOf(app.opened<TermsOfUserActivity>(main).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        tap(R.id.privacy_policy_item)
        val privacy = app.opened<PrivacyPolicyActivity>(main)
        assertEquals("Privacy Policy", privacy.findViewById<TextView>(R.id.title_article_textView)!!.text.toString())
        assertEquals("https://www.lanvodex.com/investors-business-daily-privacy-policy/",
            shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        tap(R.id.rateus)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is the market: scheme with this app's own package name.
        assertEquals(Uri.parse("market://details?id=" + main.packageName), store.data)

        // Skip shows from the second page on
        tap(R.id.tutorial_item)
        val tutorial = app.opened<TutorialActivity>(main)
        // Jumping straight to page 1 without smooth scrolling; idle() then lets the page change
        // reach the skip view.
        tutorial.findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(1, false)
        app.idle()
        val skip = tutorial.findViewById<View>(R.id.skip_textView)!!
        assertTrue(skip.isShown)
        app.tap(skip)
        // Skip finishes the tutorial rather than moving to another page.
        assertTrue(tutorial.isFinishing)

        tap(R.id.notification_settings_item)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // A tester (the flavor dialog marks the user so) gets the flavor list at the title's first tap
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // apply() updates the in-memory preferences at once, so the title tap right after already
        // reads isTester as true.
        prefs.edit().putBoolean("isTester", true).apply()
        tap(R.id.title_textView)
        // single() requires exactly one flavor dialog to be showing.
        val flavors = app.fragments(main.supportFragmentManager).filterIsInstance<SelectFlavorDialog>().single()
        val list = flavors.requireView().findViewById<ListView>(R.id.list)!!
        val staging = app.findText(list, "Staging")!!
        // The click goes through the list's own item click path, using the position of the row
        // that shows Staging.
        list.performItemClick(staging, list.getPositionForView(staging), 0)
        app.idle()
        assertEquals("stage.json", prefs.getString("currentFlavor", null))
        // Picking a flavor both stores it and dismisses the dialog.
        assertFalse(flavors.isAdded)

        // The offer screen; the purchase check finds no entitlement, so nothing is bought
        tap(R.id.subscribe_item)
        val offer = app.opened<ShoppingActivity>(main)
        assertTrue(app.visibleTexts(offer).contains("Full access to all articles and videos"))
        app.tap(offer.findViewById(R.id.bt_buy)!!)
        // Expected false: the offer screen must stay open for the whole wait, since nothing is
        // bought.
        assertFalse(app.waitUntil(3) { offer.isFinishing })
        assertFalse(UserProfile.hasIBDEntitlement())
        app.assertNoCrash()
    }
}
