/*
 * Fetches Amazon header-bidding results for Google Ad Manager: a display bid turned into an
 * AdManagerAdRequest.Builder, and an instream video bid turned into custom targeting params.
 * Construction initializes the Amazon SDK, then collects the consent flow in the given scope; each
 * emitted value is stored and, if the SDK is initialized, switches geolocation. getGoogleAdBuilder
 * returns null unless consent was granted, the SDK is initialized and a requested ad type is
 * configured, and otherwise turns the SDK callback into a suspending call. getVideoAdParams allows
 * the video bid 1000 ms and passes on params only when all four required keys are non-empty.
 */
package com.evvidor.advertisement.uac

import android.content.Context

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdError
import com.amazon.aps.ads.ApsAdNetworkInfo
import com.amazon.aps.ads.ApsAdRequest
import com.amazon.aps.ads.listeners.ApsAdRequestListener
import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.aps.ads.model.ApsSlotInfoExtra
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.MRAIDPolicy
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.di.UACModule
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class AmazonTamAds(
    private val applicationContext: Context,
    private val coroutineContext: CoroutineContext,
    private val amazonAppKey: String,
    private val amazonApsVideoSlotId: String?,
    private val amazonSupportedSizes: Set<Pair<String, DJAdType>>,
    coroutineScope: CoroutineScope,
    hasConsentFlow: Flow<Boolean>
) {

    /**
     * One network descriptor is shared by the display request, where it is cast to
     * DTBAdNetworkInfo, and the video request.
     */
    private val adNetworkInfo = ApsAdNetworkInfo(ApsAdNetwork.GOOGLE_AD_MANAGER)
    /**
     * Stays false until the consent flow first emits, so display bids return null before then.
     */
    private var hasConsent = false

    /**
     * The SDK is set up before consent collection starts, so the isInitialized check in setConsent
     * can see a completed registration.
     */
    init {
        setupAmazonSDK()
        hasConsentFlow
            .onEach { setConsent(it) }
            .launchIn(coroutineScope)
    }

    private fun setupAmazonSDK() {
        try {
            AdRegistration.getInstance(amazonAppKey, applicationContext)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.enableTesting(false)
            AdRegistration.enableLogging(UACModule.isDeveloperLoggingEnabled)
        } catch (e: IllegalArgumentException) {
            UACModule.logger.e(TAG, "Amazon Tam failed to initialize: ${e.message}")
        }
    }

    private fun setConsent(enabled: Boolean) {
        // The value is stored even when the SDK is not initialized, so later display requests
        // still respect it.
        hasConsent = enabled
        if (AdRegistration.isInitialized()) {
            AdRegistration.useGeoLocation(enabled)
        }
    }

    internal suspend fun getGoogleAdBuilder(adTypes: Set<DJAdType>): AdManagerAdRequest.Builder? {
        // The consent read and the SDK request both run on the injected context.
        return withContext(coroutineContext) {
            // Checks short-circuit left to right, so no request is built when consent is missing.
            if (!hasConsent || !AdRegistration.isInitialized() || !supportAdType(adTypes)) {
                null
            } else {
                requestGoogleAdBuilder()
            }
        }
    }

    internal suspend fun getVideoAdParams(): Map<String, String>? {
        // If neither SDK callback fires within 1000 ms, the block is cancelled and null is
        // returned instead of a bid.
        return withTimeoutOrNull(VIDEO_AD_REQUEST_TIMEOUT_MS) {
            // Inside this block coroutineContext is the timeout scope's context.
            withContext(this@AmazonTamAds.coroutineContext) {
                requestVideoAdParams()
            }
        }
    }

    internal fun supportAdType(adTypes: Set<DJAdType>): Boolean {
        // Only the ad type of each (slot id, type) pair is used. With configured types {A, B} and
        // requested {B}, the loop finds B and returns true; with no configured sizes it returns
        // false.
        val supportedAdTypes = amazonSupportedSizes.map { (_, djAdType) -> djAdType }
        if (supportedAdTypes.isEmpty()) {
            return false
        }

        supportedAdTypes.forEach { type ->
            if (adTypes.contains(type)) {
                return true
            }
        }
        return false
    }

    private suspend fun requestGoogleAdBuilder(): AdManagerAdRequest.Builder? {
        // Exactly one of the two callbacks resumes the coroutine; a failure yields null rather
        // than an exception.
        return suspendCancellableCoroutine { continuation ->
            val callback = object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    UACModule.logger.d(TAG, "Amazon Tam Request failed: ${adError.code}")
                    continuation.resume(null)
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    UACModule.logger.d(TAG, "Amazon Tam Request was successful.")
                    continuation.resume(DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse))
                }
            }
            getBuilderRequest().loadAd(callback)
        }
    }

    fun getBuilderRequest(): DTBAdRequest {
        val request = DTBAdRequest(adNetworkInfo as DTBAdNetworkInfo)
        // Builds one DTBAdSize per configured slot, keeping the configured order, each with its
        // own above-the-fold slot info.
        val sizes = amazonSupportedSizes.mapTo(LinkedHashSet()) { (slotId, djAdType) ->
            DTBAdSize(djAdType.width, djAdType.height, slotId).apply {
                setSlotInfoExtra(getApsSlotInfo())
            }
        }
        request.setSizes(*sizes.toTypedArray())
        return request
    }

    private suspend fun requestVideoAdParams(): Map<String, String>? {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : ApsAdRequestListener {
                override fun onFailure(apsAdError: ApsAdError) {
                    UACModule.logger.d(TAG, "Video ad APS bid Request failed: ${apsAdError.code}")
                    continuation.resume(null)
                }

                override fun onSuccess(apsAd: ApsAd) {
                    val customParams = apsAd.defaultVideoAdsRequestCustomParams
                    UACModule.logger.d(TAG, "Successfully loaded video ad. Custom params: $customParams")
                    continuation.resume(validateVideoCustomParams(customParams))
                }
            }

            getVideoAdsRequest().loadAd(callback)
        }
    }

    fun getVideoAdsRequest(): ApsAdRequest {
        val request = ApsAdRequest(
            amazonApsVideoSlotId,
            ApsAdFormat.INSTREAM_VIDEO,
            adNetworkInfo
        )

        // Every size the SDK attached to the request gets a separate slot info marked as an
        // instream pre-roll placement.
        request.adSizes.forEach { dtbAdSize ->
            val slotInfoExtra = getApsSlotInfo().apply {
                setVideoPlcmt(ApsSlotInfoExtra.VideoPlcmtOption.INSTREAM)
                setVideoStartDelay(ApsSlotInfoExtra.VideoStartDelayOption.PRE_ROLL)
            }
            dtbAdSize.setSlotInfoExtra(slotInfoExtra)
        }
        return request
    }

    private fun getApsSlotInfo(): ApsSlotInfoExtra {
        // A new instance is returned on each call, so the video placement settings never end up on
        // display sizes.
        val slotInfoExtra = ApsSlotInfoExtra()
        slotInfoExtra.setPos(ApsSlotInfoExtra.PosOption.ABOVE_THE_FOLD)
        return slotInfoExtra
    }

    /**
     * Returns the same map when amzn_vid, amzn_h, amznslots and amznp are all present and
     * non-empty. For example, a map lacking amznp, or with an empty amzn_h, gives null.
     */
    internal fun validateVideoCustomParams(params: Map<String, String>): Map<String, String>? {
        when {
            params["amzn_vid"].isNullOrEmpty() -> return null
            params["amzn_h"].isNullOrEmpty() -> return null
            params["amznslots"].isNullOrEmpty() -> return null
            params["amznp"].isNullOrEmpty() -> return null
        }
        return params
    }

    companion object {
        /**
         * Resolved on first use, from the class's simple name.
         */
        private val TAG by lazy { AmazonTamAds::class.java.simpleName }

        /**
         * Only video bids are bounded here; display bids wait for the SDK callback.
         */
        private const val VIDEO_AD_REQUEST_TIMEOUT_MS = 1000L
    }
}
