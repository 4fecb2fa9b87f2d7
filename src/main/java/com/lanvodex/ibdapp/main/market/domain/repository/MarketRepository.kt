/*
 * Domain contract for loading market exposure, with failures carried in Result.
 */
package com.lanvodex.ibdapp.main.market.domain.repository

import com.lanvodex.ibdapp.main.market.model.MarketExposure

interface MarketRepository {
    suspend fun getMarketExposure(): Result<MarketExposure>
}
