/*
 * Screen state for the market tab; null means the alert or exposure is absent.
 */
package com.lanvodex.ibdapp.main.market.presenter

import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodType
import com.lanvodex.ibdapp.main.market.model.MarketExposure

data class MarketTabUIState(
    val gracePeriodTypeAlert: GracePeriodType? = null,
    val marketExposure: MarketExposure? = null
)
