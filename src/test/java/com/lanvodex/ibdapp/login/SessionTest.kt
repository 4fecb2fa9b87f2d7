/*
 * Drives the app through AppDriver to sign up and then sign in from the Lists tab, and to rotate
 * the sign-up screen. Each test selects the Lists tab and opens the session dialog through
 * openSession. Success is waited on until LoginUtils.isLogin, the dialog's removal and the profile
 * email all agree. Between the two sign-ins, the app's login client logs out, and the dialog is
 * opened again on the current main activity.
 */
package com.lanvodex.ibdapp.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.login.fragment.SessionFragment
import com.lanvodex.ibdapp.login.fragment.SignupFragment
import com.lanvodex.ibdapp.main.MainActivity
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.utils.LoginUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up, then sign-in, through the Lists tab's sign-in button and the session screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SessionTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun signUpThenSignIn() {
        val main = app.startMain()
        // Selecting the item by id switches to the Lists page; idle lets the fragment's view be
        // created before openSession looks for it.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.stock_list
        app.idle()

        // Sign-up from the sign-in screen
        var session = openSession(main)
        session.requireView().findViewById<View>(R.id.btn_signup)!!.performClick()
        app.idle()
        val form = session.requireView()
        mapOf(R.id.et_first_name to "Ann", R.id.et_last_name to "Lee", R.id.edt_email to "ann.lee@example.com",
            R.id.edt_password to "Secret#123", R.id.edt_confirm_password to "Secret#123")
            .forEach { (id, text) -> form.findViewById<EditText>(id)!!.setText(text) }
        form.findViewById<CheckBox>(R.id.toggle_tofu)!!.isChecked = true
        form.findViewById<View>(R.id.btn_signup)!!.performClick()
        assertTrue(app.waitUntil { LoginUtils.isLogin() && !session.isAdded && UserProfile.userData.email == "ann.lee@example.com" })

        // Signed out, then back in with the sign-in screen's button
        var out = false
        (main.application as MyApplication).loginClient!!.logout { out = true }
        assertTrue(app.waitUntil { out })
        assertFalse(LoginUtils.isLogin())
        // app.main is read again rather than reusing main, so the current activity instance is
        // used.
        session = openSession(app.main.get())
        session.requireView().findViewById<View>(R.id.btn_login)!!.performClick()
        assertTrue(app.waitUntil { LoginUtils.isLogin() && !session.isAdded && UserProfile.userData.email == "ann.lee@example.com" })
        app.assertNoCrash()
    }

    @Test
    fun signUpScreenSurvivesRotation() {
        val main = app.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.stock_list
        app.idle()
        openSession(main).requireView().findViewById<View>(R.id.btn_signup)!!.performClick()
        app.idle()

        // Rotated: the restored dialog keeps sign-up, and its sign-in link is safe to tap
        app.main.recreate()
        app.idle()
        val session = app.main.get().supportFragmentManager.findFragmentByTag(SessionFragment::class.java.simpleName) as SessionFragment
        assertTrue(session.childFragmentManager.findFragmentById(R.id.content_inner) is SignupFragment)
        // The sign-in link is tapped on the restored dialog, and assertNoCrash then checks that
        // nothing threw.
        session.requireView().findViewById<View>(R.id.txt_login)!!.performClick()
        app.idle()
        app.assertNoCrash()
    }

    private fun openSession(main: MainActivity): SessionFragment {
        // Takes the first MyStockListFragment among the main activity's fragments; first throws if
        // there is none.
        val lists = main.supportFragmentManager.fragments.first { it is MyStockListFragment }
        lists.requireView().findViewById<View>(R.id.user_login_btn)!!.performClick()
        app.idle()
        // The dialog is found by its class's simple name, the same tag used to look it up after
        // rotation.
        return lists.parentFragmentManager.findFragmentByTag(SessionFragment::class.java.simpleName) as SessionFragment
    }
}
