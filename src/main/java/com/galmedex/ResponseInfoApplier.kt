/*
 * Copies reflected ad-response details into the configuration's tag details, which the injection
 * script writes into the page.
 */
package com.galmedex

import com.galmedex.api.AdViewConfiguration
import com.galmedex.api.GalmedexTagDetails

object ResponseInfoApplier {
    const val TAG = "ResponseInfoParser"

    fun applyResponseInfo(gmaObject: Any?, adViewConfiguration: AdViewConfiguration, parser: GmaResponseParser) {
        if (gmaObject == null) {
            Logger2.info("$TAG: Skipped. GMA object is null.")
            return
        }
        val responseInfo = parser.parse(gmaObject) ?: return

        // Tag details are created on first use from the ad unit id and stored back in the
        // configuration.
        val tagDetails = if (adViewConfiguration.tagDetails == null) {
            val details = GalmedexTagDetails(adViewConfiguration.adUnitId)
            adViewConfiguration.tagDetails = details
            details
        } else {
            // tagDetails is a mutable property, so it is read again and the method returns if it
            // has become null.
            adViewConfiguration.tagDetails ?: return
        }

        // Only blank fields are filled, so existing values are kept: source id goes to creativeId,
        // source name to campaignId, credentials to advertiserId and response id to lineItemId.
        // The response JSON is replaced whenever it is present.
        if (tagDetails.creativeId.isBlank() && !responseInfo.adSourceId.isNullOrBlank()) tagDetails.creativeId = responseInfo.adSourceId.orEmpty()
        if (tagDetails.campaignId.isBlank() && !responseInfo.adSourceName.isNullOrBlank()) tagDetails.campaignId = responseInfo.adSourceName.orEmpty()
        if (tagDetails.advertiserId.isBlank() && !responseInfo.credentials.isNullOrBlank()) tagDetails.advertiserId = responseInfo.credentials.orEmpty()
        if (tagDetails.lineItemId.isBlank() && !responseInfo.responseId.isNullOrBlank()) tagDetails.lineItemId = responseInfo.responseId.orEmpty()
        if (!responseInfo.adResponseInfoJson.isNullOrBlank()) tagDetails.adResponseInfoJson = responseInfo.adResponseInfoJson.orEmpty()

        Logger2.info("$TAG: '${responseInfo.adSourceId}', '${responseInfo.responseId}', '${responseInfo.adSourceName}', '${responseInfo.credentials}'")
        Logger2.info("$TAG: \n${responseInfo.adResponseInfoJson}")
    }
}
