/*
 * Opens the session dialog from the Lists tab, switches it to sign-up and submits the empty form.
 * It then checks that the first-name error is visible with its message. Views are matched by id
 * and isShown, so only a visible button is tapped.
 */
package com.lanvodex.ibdapp.login

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.login.fragment.SessionFragment
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignUpTest {
    @get:Rule
    val app = AppDriver()

    /** Sign-up sent with no first name says what is missing under the field. */
    @Test
    fun signUpWithoutFirstNameSaysSo() {
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        app.idle()
        app.find(main.window.decorView) { it.id == R.id.user_login_btn && it.isShown }!!.performClick()
        app.idle()
        val session = main.supportFragmentManager.findFragmentByTag(SessionFragment::class.java.simpleName) as DialogFragment
        val root = session.dialog!!.window!!.decorView
        app.find(root) { it.id == R.id.btn_signup && it.isShown }!!.performClick()
        app.idle()
        // The first tap switched to the sign-up form; this one submits it with no fields filled.
        app.find(root) { it.id == R.id.btn_signup && it.isShown }!!.performClick()
        app.idle()

        val error = root.findViewById<TextView>(R.id.txt_err_first_name)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Please enter your first name.", error.text.toString())
    }
}
