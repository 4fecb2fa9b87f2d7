/*
 * Passes on the data source's token flow, reducing each Right response to its token string, which
 * stays null when the response was null. Each Left error is logged and passed on unchanged; create
 * wires in the Retrofit-backed data source.
 */
package com.lanvodex.ibdstreamer.data

import android.util.Log
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.lanvodex.ibdstreamer.data.datasources.AuthDataSource
import com.lanvodex.ibdstreamer.data.datasources.AuthDataSourceImpl
import com.lanvodex.ibdstreamer.data.models.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.jvm.JvmStatic

class AuthRepository(
    private val authDataSource: AuthDataSource
) {

    private val logTag = "Stream " + this::class.java.simpleName


    fun getAuthToken(): Flow<Either<Error, String?>> {
        return authDataSource.getAuthToken()
            .map { result ->
                when (result) {
                    is Either.Right -> {
                        (result.value?.token).right()
                    }
                    is Either.Left -> {
                        Log.e(logTag, result.value.toString())
                        result.value.left()

                    }
                }
            }
    }

    companion object {
        /**
         * Delay in milliseconds that AuthDataSourceImpl waits before each retry.
         */
        const val DELAY_TO_RETRY: Long = 1000L

        @JvmStatic
        fun create(): AuthRepository {
            return AuthRepository(AuthDataSourceImpl.create())

        }
    }
}
