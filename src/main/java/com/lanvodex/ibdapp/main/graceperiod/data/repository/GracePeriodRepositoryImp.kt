/*
 * Implements GracePeriodRepository by sending the grace-period fetch to the remote source and the
 * last-shown date to the local one.
 */
package com.lanvodex.ibdapp.main.graceperiod.data.repository

import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodLocalDataSource
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodRemoteDataSource
import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel
import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository

class GracePeriodRepositoryImp(
    private val remoteDataSource: GracePeriodRemoteDataSource,
    private val localDataSource: GracePeriodLocalDataSource
) : GracePeriodRepository {

    /**
     * Only a success is mapped through toModel, and a failure passes through unchanged; Result.map
     * does not catch an exception thrown by toModel.
     */
    override suspend fun getGracePeriod(): Result<GracePeriodModel> =
        remoteDataSource.getGracePeriod().map { it.toModel() }

    /**
     * A null from the local source becomes an empty string, so callers never see null.
     */
    override suspend fun getLastDateShowed(): String = localDataSource.getLastDateShowed() ?: ""

    override suspend fun saveLastDateShowed(value: String) {
        localDataSource.saveLastDateShowed(value)
    }
}
