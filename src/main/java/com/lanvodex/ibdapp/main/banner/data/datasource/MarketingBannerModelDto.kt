package com.lanvodex.ibdapp.main.banner.data.datasource

import com.lanvodex.ibdapp.main.banner.domain.model.MarketingBannerModel

data class MarketingBannerModelDto(
    val startDatetime: String?,
    val endDatetime: String?,
    val targetUrl: String?,
    val backgroundColor: String?,
    val imageDesktop: String?, // Not mapped to the domain model
    val imageMobile: String?
) {
    /**
     * Converts this DTO to the domain model.
     * Applies a white background color if backgroundColor is null/empty.
     */
    fun toModel(): MarketingBannerModel {
        // Determine background color: use server value or default
        val finalBackgroundColor = when {
            !backgroundColor.isNullOrEmpty() -> {
                // A value without a leading '#' gets one, e.g. "FF0000" becomes "#FF0000".
                if (!backgroundColor.startsWith("#")) "#$backgroundColor" else backgroundColor
            }

            else -> {
                "#FFFFFF" // White by default if no color is provided
            }
        }

        // Missing fields become empty strings, so callers must check for empty rather than null.
        return MarketingBannerModel(
            startDate = startDatetime ?: "",
            endDate = endDatetime ?: "",
            targetUrl = targetUrl ?: "",
            backgroundColor = finalBackgroundColor,
            image = imageMobile ?: ""
        )
    }

}
