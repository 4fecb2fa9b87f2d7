/*
 * Fetches the grace-period flags on the IO dispatcher and wraps the outcome in a Result, so
 * network and parsing exceptions come back as failures instead of being thrown.
 */
package com.lanvodex.ibdapp.main.graceperiod.data.datasource

import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GracePeriodRemoteDataSource @Inject constructor(
    private val service: GracePeriodService
) {

    suspend fun getGracePeriod(): Result<GracePeriodResponse> = withContext(Dispatchers.IO) {
        try {
            val response = service.allowBillingGracePeriod()
            val body = response.body()
            // Success needs both a successful status and a non-null body; a successful response
            // with no body goes to the error branch.
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                // With no error body, "{}" is parsed and getJSONObject("error") throws, which the
                // catch turns into a failure. A body of {"error":{"message":"x"}} yields a failure
                // carrying "x".
                val errorBody = JSONObject(response.errorBody()?.string() ?: "{}")
                val error =
                    errorBody.getJSONObject("error")
                        .getString("message")
                Result.failure(KotlinNullPointerException(error))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
