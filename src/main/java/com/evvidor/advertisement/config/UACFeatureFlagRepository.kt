package com.evvidor.advertisement.config

import com.evvidor.advertisement.data.model.UACFeature

/**
 * The library's feature switches. The app configures none, so every [UACFeature] is off: banners
 * only, and the legacy video ad unit.
 */
object UACFeatureFlagRepository {
    private val enabledFeatures: Set<UACFeature> = emptySet()

    val areNativeAdsInSectionsEnabled: Boolean
        get() = UACFeature.NATIVE_ADS_IN_SECTIONS in enabledFeatures

    val areNativeAdsInArticlesEnabled: Boolean
        get() = UACFeature.NATIVE_ADS_IN_ARTICLES in enabledFeatures

    fun isNewVideoAdUnitIdLogicEnabled(): Boolean = UACFeature.NEW_VIDEO_AD_UNIT_ID in enabledFeatures
}
