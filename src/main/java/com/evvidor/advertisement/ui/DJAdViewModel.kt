package com.evvidor.advertisement.ui

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galmedex.api.AdViewConfiguration
import com.galmedex.api.GalmedexListener
import com.galmedex.api.GalmedexMonitor
import com.evvidor.advertisement.config.AdConfig
import com.evvidor.advertisement.data.model.AdArticleData
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.data.model.DeviceType
import com.evvidor.advertisement.data.model.addArticleAdTargeting
import com.evvidor.advertisement.data.model.addComscoreTargeting
import com.evvidor.advertisement.data.model.addSectionAdTargeting
import com.evvidor.advertisement.di.UACModule.logger
import com.evvidor.advertisement.uac.AdManagerAdViewStore
import com.evvidor.advertisement.uac.AmazonTamAds
import com.evvidor.advertisement.uac.ComscoreProximicAds
import com.evvidor.advertisement.uac.SelmeMexAts
import com.evvidor.advertisement.uac.WelredorAds
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Every partner dependency is nullable. A null partner is skipped, and the request goes on with
 * the remaining targeting.
 */
public open class DJAdViewModel internal constructor(
    private val application: Application,
    internal val amazonAds: AmazonTamAds?,
    private val welredorAds: WelredorAds?,
    internal val comscoreProximicAds: ComscoreProximicAds?,
    internal val adsStore: AdManagerAdViewStore,
    private val galmedexMonitor: GalmedexMonitor?,
    private val selmeMexAts: SelmeMexAts?
) : AndroidViewModel(application) {

    /**
     * A map whose keys are the identifiers of the ads that have been stored, and whose values are
     * flows holding the ad associated with that identifier.
     */
    internal val ads = adsStore.adViews

    /**
     * Creates a new ad request to display an [AdManagerAdView] created with a call to [buildAdManagerAdView], if
     * an ad with the same [identifier] hasn't been requested before.
     */
    internal fun createAd(
        identifier: String,
        adUnitId: String,
        deviceType: DeviceType,
        appVersion: String?,
        adZone: String?,
        vxId: String? = null,
        isSubscriber: Boolean? = null,
        articleSection: String?,
        articleData: AdArticleData? = null,
        adLocation: Int,
        adType: Set<DJAdType>,
        customTargetingMap: Map<String, String>? = null,
        availableWidth: Float
    ): Job = viewModelScope.launch {
        // The check and the record below run with no suspension point between them. This means two
        // launches for the same identifier on the view model's main-thread scope cannot both get
        // past here.
        if (adsStore.adRequests.contains(identifier)) {
            return@launch
        }
        adsStore.recordAdRequest(identifier)
        // Tracked until the ad has loaded, see onAdDisposed.
        adsStore.adsWaitingToBeSeen.add(identifier)

        // Read once per request and passed down as a flag, so one request uses a single value
        // throughout.
        val isSelmeMexActive = selmeMexAts?.isActive() == true
        val adRequest = createAdManagerAdRequest(
            articleData = articleData,
            vxId = vxId,
            deviceType = deviceType,
            appVersion = appVersion,
            isSubscriber = isSubscriber,
            articleSection = articleSection,
            adZone = adZone,
            adLocation = adLocation,
            adType = adType,
            isSelmeMexActive = isSelmeMexActive,
            customTargetingMap = customTargetingMap
        )
        // The returned view is not kept here. It reaches the store only through
        // handleBannerAdLoaded once its ad loads.
        buildAdManagerAdView(
            context = application,
            unitId = adUnitId,
            request = adRequest,
            identifier = identifier,
            adType = adType,
            availableWidth = availableWidth
        )
    }

    /**
     * Chooses article or section targeting. In both paths the partner steps that time out are
     * skipped rather than failing the request.
     */
    private suspend fun createAdManagerAdRequest(
        articleData: AdArticleData?,
        vxId: String?,
        deviceType: DeviceType,
        appVersion: String?,
        isSubscriber: Boolean?,
        articleSection: String?,
        adZone: String?,
        adLocation: Int,
        adType: Set<DJAdType>,
        isSelmeMexActive: Boolean,
        customTargetingMap: Map<String, String>?
    ): AdManagerAdRequest {
        // Only the presence of articleData selects article targeting. Without it, the request gets
        // section targeting even when articleSection is set.
        return if (articleData != null) {
            createArticleAdRequest(
                vxId = vxId,
                deviceType = deviceType,
                appVersion = appVersion,
                isSubscriber = isSubscriber,
                adZone = adZone,
                articleId = articleData.articleId,
                articleType = articleData.articleType,
                articleSection = articleSection,
                keywords = articleData.keywords,
                taxonomyPrimary = articleData.taxonomyPrimary,
                articleUrl = articleData.url,
                adLocation = adLocation,
                pageType = articleData.pageType,
                pageTypeDetail = articleData.pageTypeDetail,
                adType = adType,
                isSelmeMexActive = isSelmeMexActive,
                customTargetingMap = customTargetingMap
            )
        } else {
            createSectionAdRequest(
                vxId = vxId,
                deviceType = deviceType,
                appVersion = appVersion,
                isSubscriber = isSubscriber,
                adZone = adZone,
                articleSection = articleSection,
                adLocation = adLocation,
                adType = adType,
                isSelmeMexActive = isSelmeMexActive,
                customTargetingMap = customTargetingMap
            )
        }
    }

    private suspend fun createSectionAdRequest(
        vxId: String?,
        deviceType: DeviceType,
        appVersion: String?,
        isSubscriber: Boolean?,
        adZone: String?,
        articleSection: String?,
        adLocation: Int,
        adType: Set<DJAdType>,
        isSelmeMexActive: Boolean,
        customTargetingMap: Map<String, String>?,
    ): AdManagerAdRequest {
        return viewModelScope.async {
            val amazonAdManagerAdRequestBuilderDeferred = async {
                // Gives null on timeout, when amazonAds is null, or when the builder call itself
                // returns null. Each of these falls back to a plain builder below. A timed-out
                // call is cancelled.
                withTimeoutOrNull(REQUEST_TIMEOUT) {
                    amazonAds?.getGoogleAdBuilder(adTypes = adType)
                }
            }
            val googleAdManagerAdRequestBuilder =
                amazonAdManagerAdRequestBuilderDeferred.await() ?: AdManagerAdRequest.Builder()

            // Welredor works on the Amazon builder, or on the plain one. When welredorAds is
            // null or returns null, the unenriched builder is used.
            val enrichedAdManagerAdRequestBuilder =
                welredorAds?.enrichAdRequest(googleAdManagerAdRequestBuilder)
                    ?: googleAdManagerAdRequestBuilder

            // The app's own section targeting is applied last, after the Amazon and Welredor
            // steps.
            enrichedAdManagerAdRequestBuilder.addSectionAdTargeting(
                vxId = vxId,
                deviceType = deviceType,
                appVersion = appVersion,
                isSubscriber = isSubscriber,
                adZone = adZone,
                articleSection = articleSection,
                adLocation = adLocation,
                isSelmeMexActive = isSelmeMexActive,
                customTargetingMap = customTargetingMap
            )
            enrichedAdManagerAdRequestBuilder.build()
        }.await()
    }

    private suspend fun createArticleAdRequest(
        vxId: String?,
        deviceType: DeviceType,
        appVersion: String?,
        isSubscriber: Boolean?,
        adZone: String?,
        articleId: String?,
        articleType: String?,
        articleSection: String?,
        keywords: List<String>?,
        taxonomyPrimary: String?,
        articleUrl: String?,
        adLocation: Int,
        pageType: String?,
        pageTypeDetail: String?,
        adType: Set<DJAdType>,
        isSelmeMexActive: Boolean,
        customTargetingMap: Map<String, String>?,
    ): AdManagerAdRequest {
        return viewModelScope.async {
            // Start the targeting requests that can run at the same time
            val amazonAdManagerAdRequestBuilderDeferred = async {
                // Amazon and Comscore run at the same time, each capped at REQUEST_TIMEOUT.
                // Waiting for both therefore takes about one timeout at worst, not two.
                withTimeoutOrNull(REQUEST_TIMEOUT) {
                    amazonAds?.getGoogleAdBuilder(adTypes = adType)
                }
            }

            // Create a deferred object to run getActivationCategories concurrently
            val activationCategoriesDeferred = async {
                withTimeoutOrNull(REQUEST_TIMEOUT) {
                    if (!articleUrl.isNullOrEmpty()) {
                        // fetch the Comscore's Proximic activation categories
                        comscoreProximicAds?.getActivationCategories(articleUrl)
                    } else {
                        null
                    }
                }
            }

            val amazonAdManagerAdRequestBuilder =
                amazonAdManagerAdRequestBuilderDeferred.await() ?: AdManagerAdRequest.Builder()

            // Enrich the AdManagerAdRequest with the Comscore Proximic activation categories
            val activationCategories = activationCategoriesDeferred.await()
            // Null after a timeout, when comscoreProximicAds is null, or when the URL is null or
            // empty. In each of those cases no Comscore targeting is added.
            if (activationCategories != null) {
                amazonAdManagerAdRequestBuilder.addComscoreTargeting(activationCategories)
            }

            val welredorAdRequestBuilder =
                welredorAds?.enrichAdRequest(amazonAdManagerAdRequestBuilder)
                    ?: amazonAdManagerAdRequestBuilder

            // The app's own article targeting is applied last, after Amazon, Comscore and
            // Welredor.
            welredorAdRequestBuilder.addArticleAdTargeting(
                vxId = vxId,
                deviceType = deviceType,
                appVersion = appVersion,
                isSubscriber = isSubscriber,
                articleId = articleId,
                articleType = articleType,
                articleSection = articleSection,
                keywords = keywords,
                taxonomyPrimary = taxonomyPrimary,
                adZone = adZone,
                articleUrl = articleUrl,
                adLocation = adLocation,
                pageType = pageType,
                pageTypeDetail = pageTypeDetail,
                isSelmeMexActive = isSelmeMexActive,
                customTargetingMap = customTargetingMap
            )
            welredorAdRequestBuilder.build()
        }.await()
    }

    /**
     * Creates a Native Ad request for the given [identifier], if an ad with the same [identifier]
     * hasn't been requested before.
     *
     * @param identifier Unique identifier to associate with the ad being created.
     * @param adUnitId Primary or full Google ad unit used in finding the ad.
     * @param articleData Refer to [AdArticleData] for more details.
     * @param vxId Vertica ID
     * @param adZone ad zone that is used by the advertising team for campaigns.
     * @param isSubscriber Whether it is found that the user has a subscription or not
     * @param articleSection Section an article belongs to
     * @param adLocation Position number of the ad if there are multiple articles, for example ad 0, ad 1, 2
     * @param adType the ad types that may be displayed
     * @param customTargetingMap Custom targeting params
     * @param availableWidth Width available to the ad
     */
    internal fun createNativeAd(
        identifier: String,
        adUnitId: String,
        articleData: AdArticleData? = null,
        vxId: String? = null,
        deviceType: DeviceType,
        appVersion: String?,
        adZone: String?,
        isSubscriber: Boolean? = null,
        articleSection: String?,
        adLocation: Int,
        adType: Set<DJAdType>,
        customTargetingMap: Map<String, String>?,
        availableWidth: Float
    ): Job = viewModelScope.launch {
        if (adsStore.adRequests.contains(identifier)) {
            return@launch
        }
        adsStore.recordAdRequest(identifier)
        // Tracked until the ad has loaded, see onAdDisposed.
        adsStore.adsWaitingToBeSeen.add(identifier)

        // Same dedupe and bookkeeping as createAd, so native and banner requests share one store
        // of identifiers.
        val isSelmeMexActive = selmeMexAts?.isActive() == true
        val adRequest = createAdManagerAdRequest(
            articleData = articleData,
            vxId = vxId,
            deviceType = deviceType,
            appVersion = appVersion,
            isSubscriber = isSubscriber,
            articleSection = articleSection,
            adZone = adZone,
            adLocation = adLocation,
            adType = adType,
            isSelmeMexActive = isSelmeMexActive,
            customTargetingMap = customTargetingMap
        )

        // One AdLoader can answer with either a custom format ad or a banner. Both results are
        // stored under the same identifier.
        val builder = AdLoader.Builder(application, adUnitId)
            .forCustomFormatAd(
                AdConfig.customFormatId.id,
                { nativeCustomFormatAd ->
                    logger.d(TAG, "createNativeAd native ad received - adUnitId = $adUnitId")
                    // Galmedex is only attached to banners, through handleBannerAdLoaded, and never
                    // to custom format ads.
                    adsStore.storeView(identifier, nativeCustomFormatAd)
                },
                null
            )
            .forAdManagerAdView(
                { adManagerAdView ->
                    logger.d(
                        TAG,
                        "createNativeAd banner ad received - adUnitId = $adUnitId, " +
                            "width = ${adManagerAdView.width}, height = ${adManagerAdView.height}"
                    )
                    handleBannerAdLoaded(
                        identifier = identifier,
                        adManagerAdView = adManagerAdView,
                        adRequest = adRequest
                    )
                },
                *getAdSizes(adType = adType, availableWidth = availableWidth)
            )
            .withAdListener(
                getNativeAdListener(
                    adUnitId = adUnitId,
                    identifier = identifier
                )
            )
            .build()
        // Loading starts only after the request has been fully built, including any partner steps
        // that finished within the timeout.
        builder.loadAd(adRequest)
        logger.d(TAG, "createNativeAd called.")
    }

    /**
     * Stores the loaded banner, attaches Galmedex with the request used for reloads, then forces a
     * relayout so the new size is applied.
     */
    internal fun handleBannerAdLoaded(
        identifier: String,
        adManagerAdView: AdManagerAdView,
        adRequest: AdManagerAdRequest
    ) {
        adsStore.storeView(
            identifier = identifier,
            view = adManagerAdView
        )
        setupGalmedex(adManagerAdView, adRequest, identifier)
        // requestLayout will make sure it will be relayout so it can resize properly
        adManagerAdView.rootView.requestLayout()
    }

    private fun getNativeAdListener(
        adUnitId: String,
        identifier: String
    ): DJAdListener {
        // The start time is taken when the listener is built, just before loadAd. A failure
        // removes the entry. A success stops the ad from being held back by onAdDisposed.
        return DJAdListener(
            System.currentTimeMillis(),
            onAdLoadTimeRegistered = { adLoadTime ->
                logger.d(TAG, "createNativeAd ad loaded - adUnitId = $adUnitId, adLoadTime = $adLoadTime")
            },
            onAdFailedToLoadCallback = {
                adsStore.removeEntry(identifier)
            },
            onAdLoadedCallback = {
                adsStore.adsWaitingToBeSeen.remove(identifier)
            }
        )
    }

    /**
     * Creates and returns an [AdManagerAdView] and starts a request for its ad.
     */
    internal open fun buildAdManagerAdView(
        context: Context,
        unitId: String,
        request: AdManagerAdRequest,
        identifier: String,
        adType: Set<DJAdType>,
        availableWidth: Float
    ): AdManagerAdView = AdManagerAdView(context).apply {
        adUnitId = unitId
        setAdSizes(*getAdSizes(adType, availableWidth))
        loadAd(request)
        logger.d(TAG, "loadAd called.")

        // The listener hides the view on failure and shows it once the load time is registered.
        adListener = DJAdListener(
            System.currentTimeMillis(),
            onAdLoadTimeRegistered = { adLoadTime ->
                this.visibility = View.VISIBLE
                logger.d(
                    TAG,
                    "onAdLoaded - adUnitId = ${this.adUnitId}, width = ${this.width}, " +
                        "height = ${this.height}, adLoadTime = $adLoadTime"
                )
                handleBannerAdLoaded(
                    identifier = identifier,
                    adManagerAdView = this,
                    adRequest = request
                )
            },
            onAdFailedToLoadCallback = {
                this.visibility = View.GONE
                adsStore.removeEntry(identifier)
            },
            onAdLoadedCallback = {
                // This signals that we don't need to nullify this ad view if it is disposed, because it has loaded
                adsStore.adsWaitingToBeSeen.remove(identifier)
            }
        )
    }

    /**
     * Removes the entry for [identifier] from the store, unless its ad is still waiting to load.
     */
    internal fun onAdDisposed(identifier: String) {
        // Ads still loading are kept, so their pending result still has an entry to land in. Once
        // onAdLoadedCallback has run, disposing the ad removes its entry. Failed loads have
        // already been removed by onAdFailedToLoadCallback.
        if (!adsStore.adsWaitingToBeSeen.contains(identifier)) {
            adsStore.removeEntry(identifier)
        }
    }

    /**
     * @param adType the ad types to display on the screen
     * @param availableWidth the width available to the ad
     * @return a native Google AdSizes array depending on the provided adType and availableWidth
     */
    internal fun getAdSizes(adType: Set<DJAdType>, availableWidth: Float): Array<AdSize> {
        // In case multiple ad sizes are fed, having this will make sure there are no duplicates
        val finalSizes = mutableSetOf<AdSize>()
        adType.forEach { type ->
            when (type) {
                DJAdType.BUTTON -> finalSizes.add(AdSize(DJAdType.BUTTON.width, DJAdType.BUTTON.height))
                // The size comes from the type's own width and height. Adding equal sizes twice
                // leaves one entry in the set.
                DJAdType.BANNER -> finalSizes.add(AdSize(DJAdType.BANNER.width, DJAdType.BANNER.height))
                DJAdType.MEDIUM_RECTANGLE -> finalSizes.add(AdSize(DJAdType.MEDIUM_RECTANGLE.width, DJAdType.MEDIUM_RECTANGLE.height))
                // The width is truncated, not rounded. For example, 359.9 becomes 359, which
                // excludes a type 360 wide. A width that is too small drops this size without any
                // error.
                DJAdType.FULL_BLEED -> if (availableWidth.toInt() >= DJAdType.FULL_BLEED.width) {
                    finalSizes.add(AdSize(DJAdType.FULL_BLEED.width, DJAdType.FULL_BLEED.height))
                } else {
                    // no-op
                }

                DJAdType.TABLET_FULL_BLEED -> if (availableWidth.toInt() >= DJAdType.TABLET_FULL_BLEED.width) {
                    finalSizes.add(AdSize(DJAdType.TABLET_FULL_BLEED.width, DJAdType.TABLET_FULL_BLEED.height))
                } else {
                    // no-op
                }
                else -> {
                    // Invalid ad type passed
                }
            }
        }
        // May be empty, for instance when adType is empty or holds only full-bleed types wider
        // than availableWidth.
        return finalSizes.toTypedArray()
    }

    /**
     * Records a new identifier associated with an ad view in the store.
     */
    internal fun recordAdIdentifier(identifier: String) {
        // This only records the identifier. Fetching an ad for it happens in createAd or
        // createNativeAd.
        adsStore.recordAdViewIdentifier(identifier = identifier)
    }

    companion object {
        /**
         * Lazy so the class name is looked up only on first use.
         */
        private val TAG by lazy { DJAdViewModel::class.java.simpleName }
        /**
         * Caps Galmedex reloads per identifier, shared across every capture of that identifier.
         */
        private const val GALMEDEX_MAX_RETRIES_PER_AD_VIEW: Int = 3

        // Set a time out of 1 second for the Ad requests.
        private const val REQUEST_TIMEOUT = 1000L
    }

    /**
     * Attaches the Galmedex monitor to the provided adView.
     * Each time the monitor reports the ad, it is reloaded, up to [GALMEDEX_MAX_RETRIES_PER_AD_VIEW] times.
     *
     * @param adView the adView that Galmedex should monitor
     * @param request the AdManagerAdRequest to be reloaded when Galmedex reports the ad
     * @param identifier the identifier associated with the provided adView/AdManagerAdRequest
     */
    private fun setupGalmedex(
        adView: AdManagerAdView,
        request: AdManagerAdRequest,
        identifier: String
    ) {
        // Without a monitor, banners load normally and are never reloaded.
        if (galmedexMonitor == null) return // Dependency isn't initialized, no-op.

        // The monitor holds the listener, so the listener keeps only a weak reference. Otherwise
        // the ad view would stay in memory after it is gone from the screen.
        val adViewWeakRef = WeakReference(adView)

        val galmedexListener = GalmedexListener {
            // Retries are counted in the store by identifier, and a missing entry counts as 0.
            // Every setupGalmedex call for one identifier therefore shares a single cap, so there
            // are at most GALMEDEX_MAX_RETRIES_PER_AD_VIEW reloads (0, 1, 2 pass when the cap is
            // 3).
            val currentGalmedexRetries = adsStore.galmedexRetries[identifier] ?: 0
            if (currentGalmedexRetries < GALMEDEX_MAX_RETRIES_PER_AD_VIEW) {
                adViewWeakRef.get()?.loadAd(request) // If the adView is still in memory...
                // The retry is counted even when the view has already been collected and nothing
                // was reloaded.
                adsStore.recordGalmedexRetry(identifier = identifier)
                logger.d(TAG, "Galmedex reloaded the ad. Retry number ${adsStore.galmedexRetries[identifier]}")
            } else {
                logger.d(TAG, "Max Galmedex retries for this ad reached.")
            }
        }
        // Width and height are read when this runs, which is after the ad has loaded.
        val adViewConfig = AdViewConfiguration(adView.width, adView.height, adView.adUnitId)
        galmedexMonitor.capture(adView, adViewConfig, galmedexListener)
    }
}
