/*
 * Retrofit declaration of the GET call that returns the banner configuration.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource

import retrofit2.Response
import retrofit2.http.GET

interface MarketingBannerService {
    @GET("im/api/app/configuration")
    suspend fun getBannerConfig(): Response<MarketingBannerConfigResponse>
}
