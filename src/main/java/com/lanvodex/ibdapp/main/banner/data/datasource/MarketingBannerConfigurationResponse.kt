/*
 * Holds the marketing banner DTO nested under the response's configuration object.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource

data class MarketingBannerConfigurationResponse(
    val marketingBanner: MarketingBannerModelDto
)
