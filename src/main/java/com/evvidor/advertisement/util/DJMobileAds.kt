/*
 * Starts the Mobile Ads SDK once for an application context. Before the SDK call, Android P and
 * later get a per-process WebView data directory suffix. The initialized flag is set only in the
 * SDK's completion callback, so any initialize call made before that callback fires runs the setup
 * again.
 */
package com.evvidor.advertisement.util

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.evvidor.advertisement.di.UACModule
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class DJMobileAds(private val applicationContext: Context) {
    private var initialized = false

    fun initialize() {
        if (!initialized) {
            setWebViewDataDirectory {
                MobileAds.initialize(applicationContext) {
                    UACModule.logger.d(TAG, "initialized")
                    initialized = true
                }
            }
        }
    }

    private fun setWebViewDataDirectory(action: () -> Unit) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = applicationContext.applicationInfo.processName
                if (applicationContext.packageName != processName) {
                    // Secondary processes get their own WebView data directory, while the main
                    // process, whose name matches the package name, keeps the default.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            action()
        } catch (illegalState: IllegalStateException) {
            UACModule.logger.e(TAG, illegalState.message.toString(), illegalState)
        } catch (illegalArgument: IllegalArgumentException) {
            UACModule.logger.e(TAG, illegalArgument.message.toString(), illegalArgument)
        }
    }

    private fun registerPhysicalDevicesForTesting(testDeviceIds: List<String>) {
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)
    }

    companion object {
        val TAG by lazy { DJMobileAds::class.java.simpleName }
    }
}
