/*
 * Names three features; the enum carries no data of its own.
 */
package com.evvidor.advertisement.data.model

enum class UACFeature {
    NEW_VIDEO_AD_UNIT_ID,
    NATIVE_ADS_IN_SECTIONS,
    NATIVE_ADS_IN_ARTICLES
}
