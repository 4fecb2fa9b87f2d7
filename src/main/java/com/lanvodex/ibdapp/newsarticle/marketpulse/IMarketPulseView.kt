package com.lanvodex.ibdapp.newsarticle.marketpulse

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.MarketPulseBean

/**
 * Receives market pulse results; a failure always carries an error object.
 */
internal interface IMarketPulseView : BaseView {
    fun onMarketPulseReceived(marketPulseBean: MarketPulseBean?)
    fun onMarketPulseFailed(errorObject: ErrorObject?)

}
