/*
 * Builds a video ad request URI from fixed query parameters plus a cust_params value made of user
 * ids, caller params, cohorts, TAM params, page content type, placement and the muted flag.
 * retrieveAdTagUri fetches the TAM params in a child coroutine and builds cust_params. It returns
 * null for the "catastrophic" category, and otherwise hands off to convertToAdTagUri. That method
 * builds the encoded query and then appends cust_params as raw text. generateDJAdUnitId picks the
 * ad unit id from a feature flag.
 */
package com.evvidor.advertisement.uac

import android.net.Uri
import com.evvidor.advertisement.config.UACFeatureFlagRepository
import com.evvidor.advertisement.data.model.DJAdCustomTargetingParameter
import com.evvidor.advertisement.util.buildDJVideoAdUnitId
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

private const val AD_SCHEME = "https"
const val OLD_WSJ_VIDEO_AD_TAG_UNIT_ID = "/2/video.android.wsj.app"
private const val QUERY_PARAM_CORRELATOR = "correlator"
private const val QUERY_PARAM_CUST_PARAMS = "cust_params"
const val QUERY_PARAM_DESC_URL = "description_url"
const val QUERY_PARAM_ENV = "env"
private const val QUERY_PARAM_GDPR_REQ = "gdfp_req"
const val QUERY_PARAM_HL = "hl"
private const val QUERY_PARAM_IMPL = "impl"
const val QUERY_PARAM_IU = "iu"
private const val QUERY_PARAM_MUTED = "muted"
private const val QUERY_PARAM_OUTPUT = "output"
private const val QUERY_PARAM_PAGE_CONTENT_TYPE = "pagecontenttype"
const val QUERY_PARAM_PLAYER_FORMAT = "playerformat"
private const val QUERY_PARAM_PLCMT = "plcmt"
private const val QUERY_PARAM_SIZE = "sz"
private const val QUERY_PARAM_UNVIEWED_POSITION_START = "unviewed_position_start"
private const val QUERY_PARAM_URL = "url"
private const val QUERY_PARAM_VIDEO_PLAY_MUTE = "vpmute"
const val QUERY_VALUE_PLCMT = "2"
const val QUERY_VALUE_VIDEO_PLAY_MUTE_FALSE = "0"
const val QUERY_VALUE_VIDEO_PLAY_UN_MUTE_TRUE = "1"
/**
 * Pairs inside cust_params use these pre-encoded separators because cust_params is appended raw,
 * so its inner & and = must not split the outer query.
 */
private const val URL_ENCODED_AMPERSAND = "%26"
const val URL_ENCODED_COMMA = "%2C"
private const val URL_ENCODED_EQUALS = "%3D"
const val WSJ_URL_SOURCE = "wsj.android.app"

class VideoAdConverter internal constructor(
    private val welredorAds: WelredorAds?,
    private val amazonTamAds: AmazonTamAds?
) {
    /**
     * Builds the ad tag URI for the Google ad server. Welredor cohorts and Amazon TAM parameters are appended
     * to the custom params string to be used like other targeting parameters. Returns null for the catastrophic
     * ad category.
     */
    suspend fun retrieveAdTagUri(
        adCat: String?,
        videoFormat: String?,
        customParams: String?,
        adTagUnitId: String? = null,
        vxId: String? = null,
        adUrlSource: String? = null,
        adUrlDescription: String? = null,
        pageContentType: String? = null,
        isMuted: Boolean
    ): Uri? = supervisorScope {
        // When amazonTamAds is null the deferred yields null. If getVideoAdParams throws, the
        // supervisorScope itself is not cancelled, but await rethrows, so retrieveAdTagUri throws.
        val deferred =
            async {
                amazonTamAds?.getVideoAdParams()
            }
        // Used as the host argument; convertToAdTagUri replaces its http scheme with https.
        val customParamsToPass: String = "http://pubads.g.doubleclick.net/gampad/ads"
        val amazonTamParametersResult: Map<String, String>? = deferred.await()

        // true maps to "1" and false to "0". The same value goes into cust_params as muted and
        // into the top-level vpmute parameter.
        val isMutedValue = if (isMuted) QUERY_VALUE_VIDEO_PLAY_UN_MUTE_TRUE else QUERY_VALUE_VIDEO_PLAY_MUTE_FALSE

        val custParams =
            buildCustParams(
                vxId,
                customParams,
                amazonTamParametersResult,
                pageContentType = pageContentType,
                isMutedValue = isMutedValue
            )

        // The check runs after the TAM params are awaited and cust_params is built, so that work
        // also happens when null is returned.
        if (adCat == "catastrophic") {
            return@supervisorScope null
        }

        convertToAdTagUri(
            host = customParamsToPass,
            videoFormat = videoFormat,
            custParams = custParams,
            adTagUnitId = adTagUnitId,
            adUrlSource = adUrlSource,
            adDescriptionUrl = adUrlDescription,
            isMutedValue = isMutedValue
        )
    }

    /**
     * The logged-user part ends with %26, while every later non-empty part begins with %26.
     * Example: no vxId, null customParams, no cohorts or TAM params, page type "article", not
     * muted gives "%26pagecontenttype%3Darticle%26plcmt%3D2%26muted%3D0".
     */
    private fun buildCustParams(
        vxId: String?,
        customParams: String?,
        amazonTamParametersResult: Map<String, String>?,
        pageContentType: String?,
        isMutedValue: String
    ): String =
        loggedUserParameters(vxId) +
            customParams.orEmpty() +
            welredorCohortsParam() +
            parseAmazonCustomParams(amazonTamParametersResult) +
            enrichPageContentType(
                pageContentType = pageContentType
            ) +
            enrichPlcmnt() +
            enrichMuted(isMutedValue = isMutedValue)

    /**
     * Amazon TAM parameters are presented as a map (key-value pairs) and added to the cust_params string.
     */
    internal fun parseAmazonCustomParams(amazonTamParametersResult: Map<String, String>?): String =
        amazonTamParametersResult
            ?.asSequence()
            ?.joinToString(separator = "") { (key, value) ->
                "${URL_ENCODED_AMPERSAND}$key$URL_ENCODED_EQUALS$value"
            }.orEmpty()

    /**
     * Welredor cohorts parameter is a single welredor = ... parameter, added only when there are cohorts.
     */
    private fun welredorCohortsParam(): String =
        welredorAds
            ?.cohorts
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { cohorts -> "${URL_ENCODED_AMPERSAND}welredor${URL_ENCODED_EQUALS}$cohorts" }
            .orEmpty()

    private fun loggedUserParameters(vxId: String?): String {
        // Without a vxId, neither the VXID nor the PPID pair is added.
        vxId ?: return ""

        // The VXID value carries "V2-" while the PPID value carries "V2" without a dash. For vxId
        // "abc" these are "V2-abc" and "V2abc".
        val vxIdWithPrefix = "V2-$vxId"

        val vxIdParam =
            "${DJAdCustomTargetingParameter.VXID.key}${URL_ENCODED_EQUALS}${vxIdWithPrefix}$URL_ENCODED_AMPERSAND"
        val pPIdParam =
            "${DJAdCustomTargetingParameter.PPID.key}${URL_ENCODED_EQUALS}V2${vxId}$URL_ENCODED_AMPERSAND"

        return "$vxIdParam$pPIdParam"
    }

    private fun enrichPageContentType(pageContentType: String?): String {
        // A null or empty page content type adds nothing to cust_params.
        if (pageContentType.isNullOrEmpty()) return ""
        return "$URL_ENCODED_AMPERSAND$QUERY_PARAM_PAGE_CONTENT_TYPE$URL_ENCODED_EQUALS${pageContentType}"
    }

    /**
     * plcmt appears twice: inside cust_params here and as a top-level query parameter in
     * convertToAdTagUri.
     */
    private fun enrichPlcmnt(): String = "$URL_ENCODED_AMPERSAND$QUERY_PARAM_PLCMT$URL_ENCODED_EQUALS$QUERY_VALUE_PLCMT"

    private fun enrichMuted(isMutedValue: String): String = "$URL_ENCODED_AMPERSAND$QUERY_PARAM_MUTED$URL_ENCODED_EQUALS$isMutedValue"

    private fun convertToAdTagUri(
        host: String,
        videoFormat: String?,
        custParams: String,
        adTagUnitId: String?,
        adUrlSource: String?,
        adDescriptionUrl: String?,
        isMutedValue: String
    ): Uri {
        // appendQueryParameter encodes each value. iu, url, description_url and playerformat are
        // added only when non-null. The correlator is the current time in milliseconds, so each
        // call gives a different URI.
        val uri =
            Uri.parse(host)
                .buildUpon()
                .scheme(AD_SCHEME)
                .appendQueryParameter(QUERY_PARAM_ENV, "vp")
                .appendQueryParameter(QUERY_PARAM_GDPR_REQ, "1")
                .appendQueryParameter(QUERY_PARAM_IMPL, "s")
                .appendQueryParameter(QUERY_PARAM_UNVIEWED_POSITION_START, "1")
                .appendQueryParameter(QUERY_PARAM_OUTPUT, "vast")
                .apply { adTagUnitId?.let { appendQueryParameter(QUERY_PARAM_IU, it) } }
                .appendQueryParameter(QUERY_PARAM_SIZE, getAspectRatio(videoFormat = videoFormat))
                .apply { adUrlSource?.let { appendQueryParameter(QUERY_PARAM_URL, it) } }
                .appendQueryParameter(QUERY_PARAM_CORRELATOR, System.currentTimeMillis().toString())
                .apply { adDescriptionUrl?.let { appendQueryParameter(QUERY_PARAM_DESC_URL, it) } }
                .appendQueryParameter(QUERY_PARAM_HL, "en")
                .appendQueryParameter(QUERY_PARAM_VIDEO_PLAY_MUTE, isMutedValue)
                .apply { videoFormat?.let { appendQueryParameter(QUERY_PARAM_PLAYER_FORMAT, it) } }
                .appendQueryParameter(QUERY_PARAM_PLCMT, QUERY_VALUE_PLCMT)
                .build()
        // Appended after build so the builder does not encode custParams again, which keeps its
        // %26 and %3D separators single-encoded.
        val finalCustParams = "$QUERY_PARAM_CUST_PARAMS=$custParams"
        return Uri.parse("$uri&$finalCustParams")
    }

    /**
     * Only the exact string "vertical" gives "2x4"; null or any other value gives "4x4".
     */
    private fun getAspectRatio(videoFormat: String?): String =
        when (videoFormat) {
            "vertical" -> "2x4"
            else -> "4x4"
        }
}

/**
 * The flag is read on each call; when it is off, the fixed old unit id is returned and adZone is
 * ignored.
 */
fun generateDJAdUnitId(adZone: String?): String =
    if (UACFeatureFlagRepository.isNewVideoAdUnitIdLogicEnabled()) buildDJVideoAdUnitId(adZone) else OLD_WSJ_VIDEO_AD_TAG_UNIT_ID
