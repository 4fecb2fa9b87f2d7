/*
 * Unrelated Android helpers for contexts, fragments, resources and windows. They share no state
 * and can be called in any order.
 */
package com.lanvodex.ibdapp.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvodex.ibdapp.R

/**
 * Recursively unwraps ContextWrapper layers until it reaches a FragmentActivity. If the chain ends
 * at a context that is neither, the cast throws ClassCastException.
 */
fun Context.activityFromContextWrapper(): FragmentActivity = when(this) {
    is FragmentActivity -> this
    else -> (this as ContextWrapper).baseContext.activityFromContextWrapper()
}

fun Fragment.openBrowser(url: String) = Intent(Intent.ACTION_VIEW)
    .apply {
        data = Uri.parse(url)
        startActivity(this)
    }

fun Context.environmentTargeting(): String {
    // The isTablet boolean resource selects between the two targeting strings.
    return if (resources.getBoolean(R.bool.isTablet)) {
        "androidtablet"
    } else {
        "androidphone"
    }
}

fun Activity.setStatusBarColor(window: Window) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // Edge-to-edge is enforced here, so paint the area behind the status bar white
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            v.setBackgroundColor(Color.WHITE)
            insets
        }
        // Light status bar appearance draws dark icons, so they stay visible on the white
        // background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
