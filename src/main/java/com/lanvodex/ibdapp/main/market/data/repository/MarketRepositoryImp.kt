/*
 * Implements the domain market repository by fetching exposure from the remote data source and
 * converting the DTO to the domain model, keeping the outcome wrapped in Result.
 */
package com.lanvodex.ibdapp.main.market.data.repository

import com.lanvodex.ibdapp.main.market.data.datasource.MarketRemoteDataSource
import com.lanvodex.ibdapp.main.market.data.dto.toModel
import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository
import com.lanvodex.ibdapp.main.market.model.MarketExposure
import javax.inject.Inject

class MarketRepositoryImp @Inject constructor(
    private val remoteDataSource: MarketRemoteDataSource
) : MarketRepository {

    override suspend fun getMarketExposure(): Result<MarketExposure> {
        val res = remoteDataSource.getMarketExposure()
        return if (res.isSuccess) {
            try {
                // isSuccess was checked, so getOrThrow returns the DTO, and the catch turns any
                // error thrown by toModel into a failure.
                Result.success(res.getOrThrow().toModel())
            } catch (t: Throwable) {
                Result.failure(t)
            }
        } else {
            // map only runs its transform on success, so this passes the data source's failure
            // through unchanged.
            res.map { it.toModel() }
        }
    }
}
