/*
 * Holds the ad library's global state, which Builder.build fills in one pass. The Builder only
 * collects settings; nothing is created until build runs. build checks the application, copies the
 * logging flag and title, and makes one IO scope that every partner and the analytics share. It
 * then creates only the partners whose with... call was made, and wires them into the analytics,
 * the video converter and the view model factory. analytics, videoAdConverter and
 * djAdViewModelFactory are lateinit, so they must not be read before build; a second build
 * replaces them all and makes a new scope.
 */
package com.evvidor.advertisement.di

import android.app.Application
import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evvidor.advertisement.analytics.UACAnalytics
import com.evvidor.advertisement.analytics.reporters.WelredorAnalyticsReporter
import com.evvidor.advertisement.analytics.reporters.WelredorVideoAnalyticsReporter
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.preferences.UACPrefsRepository
import com.evvidor.advertisement.uac.AdManagerAdViewStore
import com.evvidor.advertisement.uac.AmazonTamAds
import com.evvidor.advertisement.uac.ComscoreProximicAds
import com.evvidor.advertisement.uac.PageViewTargeting
import com.evvidor.advertisement.uac.VideoAdConverter
import com.evvidor.advertisement.uac.WelredorAds
import com.evvidor.advertisement.ui.DJAdViewModel
import com.evvidor.advertisement.util.DJMobileAds
import com.galmedex.api.AdNetwork
import com.galmedex.api.GalmedexConfiguration
import com.galmedex.api.GalmedexMonitor
import com.welredor.android.Welredor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

/**
 * The ad library's entry point. [Builder.build] creates the enabled partners (Welredor, Amazon,
 * Comscore Proximic, Galmedex), the analytics and the video ad converter, and the factory of the
 * view models that the ad components use.
 */
object UACModule {

    /**
     * Logger.d reads this on every call, so debug lines logged before build are dropped even if
     * the builder turns logging on.
     */
    internal var isDeveloperLoggingEnabled = false
        private set

    val logger = Logger()

    /**
     * Stays EmptyAdTitle until build copies the Builder's title here.
     */
    var adTitle: @Composable ColumnScope.() -> Unit = EmptyAdTitle
        private set

    /**
     * Reading this before build throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: UACAnalytics
        private set

    lateinit var videoAdConverter: VideoAdConverter
        private set

    /**
     * Each ViewModelStoreOwner gets its own view model from [djAdViewModelFactory]; no shared one is
     * built.
     */
    internal val useSingletonViewModel = false
    internal val singletonViewModel: DJAdViewModel? = null

    /**
     * Each view model the factory creates gets the same partner instances that build made, so
     * partner state is shared across owners.
     */
    internal lateinit var djAdViewModelFactory: ViewModelProvider.Factory
        private set

    /**
     * Debug lines are written only with developer logging on; errors always.
     */
    class Logger internal constructor() {
        fun d(tag: String, message: String) {
            if (isDeveloperLoggingEnabled) Log.d(tag, message)
        }

        fun e(tag: String, message: String, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }
    }

    /**
     * Keeps the four withWelredor values together, so Welredor is created only when all of them
     * were given in one call.
     */
    private class WelredorConfig(
        val enabledFlow: Flow<Boolean>,
        val apiKey: String,
        val workspaceId: String,
        val projectId: String,
    )

    /**
     * Every with... method returns this builder through apply, so calls chain. Calling the same
     * one again overwrites its earlier values.
     */
    class Builder {
        private var application: Application? = null
        private var adTitle: @Composable ColumnScope.() -> Unit = EmptyAdTitle
        private var galmedexClientId: String? = null
        private var welredorConfig: WelredorConfig? = null
        private var amazonConsentFlow: Flow<Boolean>? = null
        /**
         * These defaults never reach AmazonTamAds: it is built only when amazonConsentFlow is set,
         * and withAmazonConfig sets all four Amazon fields together.
         */
        private var amazonAppKey = ""
        private var amazonVideoSlotId: String? = null
        private var amazonSupportedSizes: Set<Pair<String, DJAdType>> = emptySet()
        private var comscoreConsentFlow: Flow<Boolean>? = null
        /**
         * As with Amazon, these defaults matter only once withComscoreConfig has set the consent
         * flow with them.
         */
        private var proximicBaseUrl = ""
        private var comscoreDkey = ""
        private var developerLoggingEnabled = false

        fun withApplication(application: Application) = apply { this.application = application }

        fun withAdTitle(adTitle: @Composable ColumnScope.() -> Unit) = apply { this.adTitle = adTitle }

        fun withGalmedexClientId(clientId: String) = apply { galmedexClientId = clientId }

        fun withWelredor(enabledFlow: Flow<Boolean>, apiKey: String, workspaceId: String, projectId: String) = apply {
            welredorConfig = WelredorConfig(enabledFlow, apiKey, workspaceId, projectId)
        }

        fun withAmazonConfig(
            hasConsentFlow: Flow<Boolean>,
            appKey: String,
            videoSlotId: String?,
            supportedSizes: Set<Pair<String, DJAdType>>,
        ) = apply {
            amazonConsentFlow = hasConsentFlow
            amazonAppKey = appKey
            amazonVideoSlotId = videoSlotId
            amazonSupportedSizes = supportedSizes
        }

        fun withComscoreConfig(hasConsentFlow: Flow<Boolean>, proximicBaseUrl: String, comscoreDkey: String) = apply {
            comscoreConsentFlow = hasConsentFlow
            this.proximicBaseUrl = proximicBaseUrl
            this.comscoreDkey = comscoreDkey
        }

        fun setDeveloperLoggingEnabled(enabled: Boolean) = apply { developerLoggingEnabled = enabled }

        /**
         * A partner whose with... call was not made stays off. Throws when no application was given.
         */
        fun build() {
            // The check fails before any global field is touched, so a failed build leaves earlier
            // state as it was.
            val app = checkNotNull(application) { "UACModule.Builder needs withApplication" }
            isDeveloperLoggingEnabled = developerLoggingEnabled
            UACModule.adTitle = adTitle
            // SupervisorJob keeps one failing child, such as a partner's flow collection, from
            // cancelling the others in this shared scope.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

            DJMobileAds(app).initialize()

            // A local snapshot of the var, read both here and by the analytics below.
            val welredorConfig = welredorConfig
            val welredor = welredorConfig?.run { Welredor(app, apiKey, workspaceId, projectId) }
            // welredor is non-null exactly when welredorConfig is, so checkNotNull only narrows
            // the type and never fails here.
            val welredorAds = welredorConfig?.run { WelredorAds(checkNotNull(welredor), scope, enabledFlow) }
            val amazonAds = amazonConsentFlow?.let {
                AmazonTamAds(app, Dispatchers.IO, amazonAppKey, amazonVideoSlotId, amazonSupportedSizes, scope, it)
            }
            val comscoreProximicAds = comscoreConsentFlow?.let {
                ComscoreProximicAds(OkHttpClient(), Dispatchers.IO, proximicBaseUrl, comscoreDkey, scope, it)
            }
            // The network is always Google Ad Manager; without a client id there is no monitor.
            val galmedexMonitor = galmedexClientId?.let {
                GalmedexMonitor(GalmedexConfiguration(it, AdNetwork.GOOGLE_AD_MANAGER))
            }

            // Without Welredor both reporters and the enabled flow are null. PageViewTargeting is
            // always built, over the stored page view data.
            analytics = UACAnalytics(
                welredor?.let { WelredorAnalyticsReporter(it, app) },
                welredor?.let { WelredorVideoAnalyticsReporter(it) },
                PageViewTargeting(UACPrefsRepository(app), scope),
                scope,
                welredorConfig?.enabledFlow,
            )
            // Either partner may be null here; with neither configured, both arguments are null.
            videoAdConverter = VideoAdConverter(welredorAds, amazonAds)
            djAdViewModelFactory = viewModelFactory {
                initializer {
                    // Each call makes a fresh AdManagerAdViewStore, so stored ad views belong to
                    // one view model only.
                    DJAdViewModel(app, amazonAds, welredorAds, comscoreProximicAds, AdManagerAdViewStore(), galmedexMonitor, null)
                }
            }
        }
    }
}
