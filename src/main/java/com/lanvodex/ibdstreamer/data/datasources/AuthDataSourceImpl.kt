/*
 * Runs the register request and emits its outcome as Either, retrying failed attempts first.
 * onStart resets retryCount for each collection, and flowOn moves the request and the waits onto
 * the IO dispatcher. Any exception still thrown after the retries is mapped to an Error by catch.
 */
package com.lanvodex.ibdstreamer.data.datasources

import android.util.Log
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.lanvodex.ibdstreamer.data.AuthRepository
import com.lanvodex.ibdstreamer.data.api.RegisterService
import com.lanvodex.ibdstreamer.data.api.RetrofitClient
import com.lanvodex.ibdstreamer.data.models.AuthTokenResponse
import com.lanvodex.ibdstreamer.data.models.Error
import com.lanvodex.ibdstreamer.data.models.toError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import retrofit2.HttpException
import kotlin.jvm.JvmStatic

class AuthDataSourceImpl(
    private val service: RegisterService
) : AuthDataSource {


    /**
     * Shared by every call to getAuthToken and reset when each collection starts.
     */
    private var retryCount = 0
    private val logTag = "Stream " + this::class.java.simpleName

    override fun getAuthToken(): Flow<Either<Error, AuthTokenResponse?>> {

        return flow<Either<Error, AuthTokenResponse?>> {


            val response = service.getAuthToken()
            // A successful response with no body takes the retry path, just like an HTTP error
            // status.
            if (response.isSuccessful && response.body() != null) {
                // A body whose token is null or empty is emitted at once as
                // FailedToRetrieveAuthToken, with no retry.
                if (!response.body()?.token.isNullOrEmpty()) {
                    emit(response.body().right())
                } else {
                    emit(Error.FailedToRetrieveAuthToken.left())
                }
            } else {
                // With MAX_RETRIES at 3, failing responses raise retryCount to 1, 2 and then 3,
                // with a one-second wait each time. The fourth failure is then emitted as
                // FailedToAuthenticate, so at most four requests are made.
                if (retryCount < MAX_RETRIES) {
                    // Thrown so that the retry operator below runs the request again.
                    throw HttpException(response)

                } else {
                    emit(
                        Error.FailedToAuthenticate(
                            response.code()
                        ).left()
                    )
                }

            }
        }.retry(MAX_RETRIES) { cause ->
            retryCount++
            Log.d(logTag, "retrying...")
            delay(AuthRepository.DELAY_TO_RETRY)
            // Only Exception causes are retried; a network exception also counts toward
            // retryCount.
            cause is Exception
        }.onStart {
            // This sits after retry, so it runs once per collection and is not reset by a retry.
            retryCount = 0
        }.catch { cause ->
            Log.e(logTag, cause.toString())
            emit(cause.toError().left())
        }.flowOn(Dispatchers.IO)

    }

    companion object {

        @JvmStatic
        fun create() = AuthDataSourceImpl(RetrofitClient.service)
        const val MAX_RETRIES = 3L

    }
}
