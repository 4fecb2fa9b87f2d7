/*
 * Tracks one ad WebView's injected check. It holds the WebView and activity only through weak
 * references and counts poll calls to decide when a missing or stalled injection is retried. It
 * also times the injection for logging. The poll code in ScriptInjection drives it, and once
 * release runs the blocked flag stays set, so later block reports do nothing.
 */
package com.galmedex

import android.app.Activity
import android.webkit.WebView
import com.galmedex.api.AdNetwork
import com.galmedex.api.AdViewConfiguration
import com.galmedex.api.GalmedexConfiguration
import com.galmedex.api.GalmedexListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class AdBlockMonitor(
    webView: WebView,
    activity: Activity?,
    private var listener: GalmedexListener?,
    val galmedexConfiguration: GalmedexConfiguration,
    val adViewConfiguration: AdViewConfiguration
) {
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    /**
     * Display time is measured from construction; for AppLovin the start is moved back 1000 ms, so
     * the logged time is 1000 ms longer.
     */
    private var startTime: Long = computeStartTime()
    private val blocked = AtomicBoolean(false)
    private val reinjectAttempts = AtomicInteger(0)
    private val delayCounter = AtomicInteger(0)
    private val firstCheck = AtomicBoolean(true)
    private val checkCounter = AtomicInteger(0)
    /**
     * Starts true so that the give-up error and its release happen at most once; getAndSet(false)
     * consumes it.
     */
    private val failureReported = AtomicBoolean(true)
    private var problemCount = 0
    private var injectStartTime: Long? = null
    private var injectEndTime: Long? = null

    val webView: WebView?
        get() = webViewRef.get()

    val activityValue: Activity?
        get() = activityRef.get()

    val isWebViewEmpty: Boolean
        get() = webView?.url == null

    fun release() {
        blocked.getAndSet(true)
        webViewRef.clear()
        listener = null
    }

    /**
     * The first call runs the callback at once. After that it runs on every 11th call, because the
     * counter returns 0 through 10 first, and only up to three more times. The next call after
     * those three logs an error and releases the monitor.
     */
    fun checkInjectionProblem(doOnInjectionProblem: () -> Unit) {
        if (firstCheck.getAndSet(false)) {
            doOnInjectionProblem()
        } else {
            if (checkCounter.getAndIncrement() >= 10L && problemCount < 3) {
                checkCounter.set(0)
                problemCount++
                doOnInjectionProblem()
            } else {
                if (problemCount >= 3 && failureReported.getAndSet(false)) {
                    Logger2.error("Ad check failed. Internal error.")
                    release()
                }
            }
        }
    }

    fun handleAdBlocked(dismissAutomatically: Boolean) {
        if (!blocked.get()) {
            Logger2.debug("Ad was blocked.")
            Logger2.info("Ad was on display: ${System.currentTimeMillis() - startTime}ms")
            blocked.getAndSet(true)
            if (dismissAutomatically) {
                activityValue?.finish()
            }
            listener?.onAdBlocked()
            release()
        }
    }

    /**
     * The allowed wait grows with the retry count and is counted in steps of 200. For example,
     * with 0 to 2 retries 3500 / 200 = 17, so the callback runs on the 18th call; after the third
     * retry the limit is 15000, or 75 steps.
     */
    fun checkLongInjection(doOnVeryLongInjection: () -> Unit) {
        val reinjectAttemptsOfNow = reinjectAttempts.get()
        val maxTimeReinject = if (reinjectAttemptsOfNow in 0..2) 3500
        else if (reinjectAttemptsOfNow == 3) 15000
        else if (reinjectAttemptsOfNow == 4) 30000
        else 60000
        if (delayCounter.getAndIncrement() >= (maxTimeReinject / 200L)) {
            delayCounter.set(0)
            if (reinjectAttempts.incrementAndGet() >= 3) {
                Logger2.severe("Can't download blacklist.")
            }
            Logger2.info("Reinject after delay: $maxTimeReinject")
            doOnVeryLongInjection()
        }
    }

    private fun computeStartTime(): Long {
        return System.currentTimeMillis() - if (galmedexConfiguration.adNetwork == AdNetwork.APPLOVIN) 1000 else 0
    }

    fun resetInjectionTimes() {
        injectStartTime = null
        injectEndTime = null
    }

    fun markInjectionCompleted() {
        // Only the first completion after resetInjectionTimes is recorded, so repeated 0 or -1
        // poll results log once.
        if (injectEndTime == null) {
            injectEndTime = System.currentTimeMillis()
            val time = (injectEndTime ?: 0L) - (injectStartTime ?: 0L)
            Logger2.info("Injection completed: ${time}ms")
        }
    }

    fun markInjectionStarted() {
        // Keeps the earliest start since the last reset, so repeated inject calls don't move it.
        if (injectStartTime == null) {
            injectStartTime = System.currentTimeMillis()
        }
    }
}
