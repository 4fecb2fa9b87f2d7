/*
 * Fetches popular searches on the IO dispatcher and wraps the outcome in a Result. A successful
 * response with a body becomes success, and an unsuccessful one becomes a failure carrying the
 * message read from the error body's JSON. Any exception, including a JSON parsing error, is
 * caught and returned as a failure.
 */
package com.lanvodex.ibdapp.main.search.data.datasource

import com.lanvodex.ibdapp.main.search.data.datasource.models.QuerylyResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PopularSearchRemoteDataSource @Inject constructor(
    private val service: QuerylyApiServices
) {

    suspend fun getPopularSearch(): Result<QuerylyResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.getPopularSearch("YOUR_QUERYLY_KEY", "1")
                val body = response.body()

                if (response.isSuccessful && body != null) {
                    Result.success(body)
                }else{
                    // With no error body, "{}" is parsed, so getJSONObject("error") throws and the
                    // catch below returns that exception instead.
                    val errorJsonObject = JSONObject(response.errorBody()?.string() ?: "{}")
                    val message = errorJsonObject.getJSONObject("error").getString("message")
                    Result.failure(KotlinNullPointerException(message))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
