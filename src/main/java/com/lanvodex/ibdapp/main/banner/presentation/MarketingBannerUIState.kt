/*
 * Banner UI state: shown with its model data, or hidden.
 */
package com.lanvodex.ibdapp.main.banner.presentation

import com.lanvodex.ibdapp.main.banner.domain.model.MarketingBannerModel

sealed interface MarketingBannerUIState {

    data class Show(val model: MarketingBannerModel) : MarketingBannerUIState

    object Hide : MarketingBannerUIState
}
