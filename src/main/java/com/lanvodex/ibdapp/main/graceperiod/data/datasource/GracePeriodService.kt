/*
 * Retrofit GET for the grace-period flags, returned as a raw Response so callers can read the
 * error body.
 */
package com.lanvodex.ibdapp.main.graceperiod.data.datasource

import retrofit2.Response
import retrofit2.http.GET

interface GracePeriodService {

    @GET("user/allow-billing-grace-period")
    suspend fun allowBillingGracePeriod(): Response<GracePeriodResponse>
}
