/*
 * Turns Google Mobile Ads callbacks into caller-supplied lambdas: a successful load reports the
 * seconds elapsed since startTime, a failure logs the error code and then runs the failure
 * callback, and an impression logs and runs onAdLoadedCallback.
 */
package com.evvidor.advertisement.ui

import com.evvidor.advertisement.di.UACModule
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Listener to obtain ad loading callbacks
 * Used as listeners for publisher ad requests
 */
internal class DJAdListener(
    private val startTime: Long,
    private val onAdLoadTimeRegistered: (Double) -> Unit,
    private val onAdFailedToLoadCallback: () -> Unit,
    private val onAdLoadedCallback: () -> Unit,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // startTime must be epoch milliseconds; for example, starting at 1000 and loading at 3500
        // reports 2500 / 1000.0 = 2.5 seconds.
        onAdLoadTimeRegistered((System.currentTimeMillis() - startTime) / 1000.toDouble())
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        (UACModule.logger.e(
            TAG,
            "Ad failed to load, hiding ad... Google Ad Request error code ${error.code}",
        ))
        onAdFailedToLoadCallback()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        UACModule.logger.d(TAG, "onAdImpression")
        // onAdLoadedCallback runs on impression, not on load, so an ad that loads but is never
        // shown does not trigger it.
        onAdLoadedCallback()
    }

    companion object {
        private const val TAG = "DJAdListener"
    }
}
