/*
 * Maps each app-side market status to the numeric ID of the matching streamer MarketStatus
 * constant, the kind of ID that StockModel.marketStatusTypeId is compared against.
 */
package com.lanvodex.ibdapp.streamer

import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus

enum class StockModelMarketStatus {
    OPEN,
    CLOSE,
    PRE_MARKET,
    POST_MARKET;

    val id
        get() = when(this){
            OPEN -> MarketStatus.OPEN.id
            CLOSE -> MarketStatus.CLOSE.id
            PRE_MARKET -> MarketStatus.PRE_MARKET.id
            POST_MARKET -> MarketStatus.POST_MARKET.id
        }
}
