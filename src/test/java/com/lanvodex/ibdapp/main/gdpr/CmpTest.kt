/*
 * Drives one US consent flow of the consent library under Robolectric. A listener that records
 * each callback's name is set on the shared Cmp.INSTANCE, the message is loaded, and the main
 * looper is drained. Then the Accept all button is found in the activity's content tree and
 * clicked. The recorded calls, Cmp.currentPrivacyRegion and the button's absence are checked after
 * the click. The listener is removed in a finally block, so a failed assertion does not leave it
 * attached to the singleton.
 */
package com.lanvodex.ibdapp.main.gdpr

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.sourcepoint.cmplibrary.model.exposed.Consentable
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's consent flow: the consent message is answered and Cmp's listeners hear it through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class CmpTest {

    /**
     * Depth-first search for the first Button whose text equals text exactly. A Button with other
     * text gives null. A ViewGroup is tried child by child in index order, and any other view
     * gives null. The final assertNull relies on that null when nothing matches.
     */
    private fun findButton(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun answeredConsentMessageReachesTheFinishCallback() {
        // setup() takes the activity through create, start and resume, so android.R.id.content can
        // be searched later.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val listener = object : Cmp.CmpRegionListener {
            override fun handlerGdpr(purposeGrants: Map<String, GDPRPurposeGrants>?) { calls += "gdpr" }
            override fun handlerUSNat(consentableList: List<Consentable>?, dataConsentRequired: Boolean) {
                calls += "usnat"
            }
            override fun onNeitherGdprOrUSNatApplies() { calls += "neither" }
            override fun onFinishCMP() { calls += "finish" }
        }
        Cmp.INSTANCE.setCmpListener(listener)
        try {
            Cmp.INSTANCE.initCmp(activity)
            Cmp.INSTANCE.spConsentLib.loadMessage()
            // Draining the main looper lets work posted by loadMessage run before calls is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            // The US campaign applies and nothing is stored yet: the message waits for the user.
            assertEquals(emptyList<String>(), calls)
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // The exact-text match depends on the en-rUS qualifier in @Config. The !! fails the
            // test if no such button exists.
            findButton(content, "Accept all")!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Both order and count are checked: one usnat callback, then one finish, and no gdpr
            // or neither.
            assertEquals(listOf("usnat", "finish"), calls)
            assertEquals(Cmp.PrivacyRegion.USNAT, Cmp.currentPrivacyRegion)
            assertNull(findButton(content, "Accept all"))
        } finally {
            Cmp.INSTANCE.removeCmpListener(listener)
        }
    }
}
