/*
 * Watches ad WebViews for a host app and calls checkAdBlocked on each one, finishing an
 * interstitial's activity when that check fires its callback and dismissal is enabled. capture and
 * captureInterstitial both lead to internalCapture, which finds the WebView, wraps it in an
 * AdBlockMonitor, injects scripts and runs checkFlag once injection completes. Interstitials are
 * reached through lifecycle callbacks registered on the Application, which capture each resumed
 * activity's decor view. A countdown timer shares the references list, drops monitors whose
 * WebView is empty and rechecks the rest every 200 ms. terminate sets a permanent destroyed flag,
 * after which captures return early.
 */
package com.galmedex.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.galmedex.AdBlockMonitor
import com.galmedex.GmaResponseParser
import com.galmedex.Logger2
import com.galmedex.ResponseInfoApplier
import com.galmedex.WebViewFinder
import com.galmedex.checkAdBlocked
import com.galmedex.injectScripts2
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * galmedexConfiguration is handed to every AdBlockMonitor, and its adNetwork decides whether
 * capturing is delayed.
 */
class GalmedexMonitor(private val galmedexConfiguration: GalmedexConfiguration) {

    companion object {
        // The SDK version
        const val SDK_VERSION = "1.3.18"
    }

    /**
     * captureInterstitial unregisters the previous value before registering a new one, so this
     * monitor keeps at most one set of callbacks registered.
     */
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * If the Application has been collected, stopCapturingInterstitial and terminate skip
     * unregistering.
     */
    private var applicationRef: WeakReference<Application>? = null

    /**
     * Entries leave this list when the timer finds an empty WebView or when
     * stopCapturingInterstitial removes those with an activity; terminate releases them but leaves
     * them in the list.
     */
    private val references = LinkedList<AdBlockMonitor>()

    /**
     * Read inside the checkAdBlocked callback, so changing it affects checks that are already
     * pending.
     */
    var dismissInterstitialAutomatically: Boolean = true

    init {
        Logger2.debug("Monitor created.")
    }

    fun createActivitiesCallback(
        adViewConfiguration: AdViewConfiguration,
        galmedexListener: GalmedexListener?
    ): Application.ActivityLifecycleCallbacks {
        return object : Application.ActivityLifecycleCallbacks {
            /**
             * Each resume creates a new AdBlockMonitor, so returning to the same activity adds
             * another entry for it.
             */
            override fun onActivityResumed(activity: Activity) {
                Logger2.debug("Interstitial capturing: $activity")
                internalCapture(
                    activity.window.decorView,
                    activity,
                    adViewConfiguration,
                    galmedexListener
                )
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
    }


    private var cleanupTimer: CountDownTimer? = null
    private var destroyed: Boolean = false

    /**
     * The null check keeps a single timer running no matter how many captures call this.
     */
    private fun startCleanupTimer() {
        if (cleanupTimer == null) {
            // Runs for at most 3600000 ms (one hour), ticking every 200 ms, so about 18000 ticks.
            // onFinish clears the field, so a later capture starts a new timer.
            cleanupTimer = object : CountDownTimer(3600000L, 200L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The matches are gathered into a set before removal so the list is not
                    // changed while it is being filtered.
                    val needToDelete = references.filter { it.isWebViewEmpty }.toSet()
                    if (needToDelete.isNotEmpty()) {
                        Logger2.debug("Clearing ${needToDelete.size} weak reference(s)")
                    }
                    references.removeAll(needToDelete)

                    references.forEach {
                        checkFlag(it)
                    }

                    // Once no monitors remain, or after terminate, the timer stops and clears the
                    // field, so the next capture starts a fresh one.
                    if (references.isEmpty() || destroyed) {
                        cancel()
                        cleanupTimer = null
                    }
                }

                override fun onFinish() {
                    cleanupTimer = null
                }

            }.also { it.start() }
        }
    }


    /**
     * The callback always runs on the main thread after the delay, whatever thread calls this.
     */
    fun runDelayed(millis: Long, run: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(run, millis)
    }


    fun internalCapture(
        target: View,
        activity: Activity?,
        adViewConfiguration: AdViewConfiguration,
        galmedexListener: GalmedexListener?
    ) {
        // This runs before the destroyed check, so the default app name gets set even when
        // capturing is skipped.
        GalmedexTagDetails.setDefaultApplicationName(target.context)
        if (destroyed) {
            Logger2.debug("Monitor already destroyed, capturing was skipped.")
            return
        }

        // The WebView is looked up now, even when the runnable below is delayed.
        val webView = WebViewFinder.find(target)
        val runnable: () -> Unit = {
            webView?.let { view ->
                val adBlockMonitor =
                    AdBlockMonitor(
                        view,
                        activity,
                        galmedexListener,
                        galmedexConfiguration,
                        adViewConfiguration
                    )
                references.add(adBlockMonitor)
                Logger2.debug("Count of weak references: ${references.size}")
                view.injectScripts2(adBlockMonitor, doAfterInjection = {
                    checkFlag(adBlockMonitor)
                })
                startCleanupTimer()
                activity?.let { Logger2.info("Interstitial monitor attached.") }
                    ?: Logger2.info("Monitor attached.")
            } ?: run {
                // The no-WebView message is logged only when there is no activity; for an
                // interstitial it stays silent.
                activity
                    ?: Logger2.debug("Can't check ad. There is no WebView!")
            }
        }
        // For Applovin MAX based networks we need longer delay
        if (galmedexConfiguration.adNetwork == AdNetwork.APPLOVIN) {
            // For example, an AppLovin interstitial waits 1000 + 500 = 1500 ms, and a view
            // captured without an activity waits 1000 ms.
            var delay = 1000L
            if (activity != null) {
                // If it was full screen, we must wait a bit longer
                delay += 500
            }
            Logger2.debug("Using Applovin MAX profile with delay ${delay}ms")

            runDelayed(delay, runnable)
        } else {
            runnable()
        }
    }


    /**
     * Does nothing if the monitor no longer has a WebView; the timer calls this repeatedly for
     * each surviving monitor.
     */
    internal fun checkFlag(reference: AdBlockMonitor) {
        reference.webView?.let {
            it.checkAdBlocked(reference) {
                if (dismissInterstitialAutomatically) {
                    reference.activityValue?.finish()
                }
            }
        }
    }

    /**
     * External API call to capture referenced WebView
     */
    fun capture(
        adView: View,
        adViewConfiguration: AdViewConfiguration,
        galmedexListener: GalmedexListener
    ) {
        Logger2.debug("Capture call.")
        // The response info is applied to the configuration before capturing, so the new monitor
        // receives it.
        ResponseInfoApplier.applyResponseInfo(adView, adViewConfiguration, GmaResponseParser.AdViewResponseInfoParser)
        internalCapture(adView, null, adViewConfiguration, galmedexListener)
    }

    /**
     * External API call to capture interstitial
     */
    @JvmOverloads
    fun captureInterstitial(
        application: Application,
        adViewConfiguration: AdViewConfiguration,
        gmaInterstitialAd: Any? = null,
        galmedexListener: GalmedexListener
    ) {
        Logger2.debug("Interstitial capture call.")
        ResponseInfoApplier.applyResponseInfo(gmaInterstitialAd, adViewConfiguration, GmaResponseParser.InterstitialResponseInfoParser)
        // Only the latest Application is kept for later unregistering.
        applicationRef = WeakReference(application)
        lifecycleCallbacks?.let {
            application.unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = createActivitiesCallback(adViewConfiguration, galmedexListener)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * External API call to stop capturing interstitial
     */
    fun stopCapturingInterstitial() {
        Logger2.info("Interstitial monitoring stopped.")
        applicationRef?.get()
            ?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleCallbacks = null
        // Remove all interstitial references
        references.removeAll { it.activityValue != null }
    }

    /**
     * Nothing resets destroyed, so a terminated monitor cannot capture again.
     */
    fun terminate() {
        cleanupTimer?.cancel()
        destroyed = true
        applicationRef?.get()
            ?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleCallbacks = null
        references.forEach {
            it.release()
        }
        Logger2.info("Monitor terminated.")
    }

}
