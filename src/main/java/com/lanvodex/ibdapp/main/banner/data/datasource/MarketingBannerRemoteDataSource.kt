/*
 * Fetches the banner configuration on the IO dispatcher and turns every outcome into a Result: the
 * parsed body on success, otherwise a failure carrying the server's error message or the thrown
 * exception.
 */
package com.lanvodex.ibdapp.main.banner.data.datasource

import javax.inject.Inject

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class MarketingBannerRemoteDataSource @Inject constructor(
    private val service: MarketingBannerService
) {
    suspend fun getMarketingBannerConfig(): Result<MarketingBannerConfigResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.getBannerConfig()
                // A successful status with a null body also goes to the error path.
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body()!!)
                } else {
                    val errorBody = response.errorBody()?.string() ?: "{}"
                    // If the error JSON has no error object with a message, or is the "{}"
                    // fallback, the parsing throws and the catch below returns that exception
                    // instead.
                    val jsonError = JSONObject(errorBody)
                    Result.failure(
                        KotlinNullPointerException(
                            jsonError
                                .getJSONObject("error")
                                .getString("message")
                        )
                    )

                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

}
