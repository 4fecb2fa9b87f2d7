/*
 * Runs the market exposure request on the IO dispatcher and turns every outcome into a Result, so
 * callers get no exception from it. Success needs both a 2xx status and a non-null body; anything
 * else is read as the server's error payload.
 */
package com.lanvodex.ibdapp.main.market.data.datasource

import com.lanvodex.ibdapp.main.market.data.dto.MarketExposureDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class MarketRemoteDataSource @Inject constructor(
    private val service: IMarketService
) {

    suspend fun getMarketExposure(): Result<MarketExposureDto> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.getMarketExposure()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    Result.success(body)
                } else {
                    // The server reports failures as {"error": {"message": ...}}
                    val error = response.errorBody()?.string() ?: "{}"
                    // With no error body, the fallback "{}" has no "error" key, so getJSONObject
                    // throws and the catch below returns that JSONException as the failure.
                    val errorMessage = JSONObject(error).getJSONObject("error").getString("message")
                    Result.failure(KotlinNullPointerException(errorMessage))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
