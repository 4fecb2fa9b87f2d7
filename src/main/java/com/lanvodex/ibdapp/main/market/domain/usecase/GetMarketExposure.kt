/*
 * Use case that passes the repository's Result through unchanged, so callers can invoke it like a
 * function.
 */
package com.lanvodex.ibdapp.main.market.domain.usecase

import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository
import com.lanvodex.ibdapp.main.market.model.MarketExposure
import javax.inject.Inject

class GetMarketExposure @Inject constructor(private val repository: MarketRepository) {
    suspend operator fun invoke(): Result<MarketExposure> {
        return repository.getMarketExposure()
    }
}
