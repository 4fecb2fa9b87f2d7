/*
 * Fetches which billing systems allow the grace-period alert, and reads or saves when it last
 * showed.
 */
package com.lanvodex.ibdapp.main.graceperiod.domain.repository

import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel

interface GracePeriodRepository {
    suspend fun getGracePeriod(): Result<GracePeriodModel>
    suspend fun getLastDateShowed(): String
    suspend fun saveLastDateShowed(value: String)
}
