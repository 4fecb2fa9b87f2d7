/*
 * Chooses between loading banner ads only and loading native ads alongside banners.
 */
package com.evvidor.advertisement.config

enum class AdLoadingType {
    BANNER_ADS_ONLY,
    NATIVE_AND_BANNER_ADS
}
