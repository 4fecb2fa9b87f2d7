/*
 * Holds app-wide ad settings: a mutable native custom format ID, and a mapping from the native-ads
 * flag to the ad loading type.
 */
package com.evvidor.advertisement.config

object AdConfig {
    var customFormatId: NativeAdCustomFormatIds = NativeAdCustomFormatIds.ID_11826893

    fun getAdImplementationType(areNativeAdEnabled: Boolean): AdLoadingType {
        return if (areNativeAdEnabled) AdLoadingType.NATIVE_AND_BANNER_ADS else AdLoadingType.BANNER_ADS_ONLY
    }
}
