/*
 * Contract for fetching an auth token as a Flow of either an Error or the raw token response.
 */
package com.lanvodex.ibdstreamer.data.datasources

import arrow.core.Either
import com.lanvodex.ibdstreamer.data.models.AuthTokenResponse
import com.lanvodex.ibdstreamer.data.models.Error
import kotlinx.coroutines.flow.Flow

interface AuthDataSource {
    fun getAuthToken(): Flow<Either<Error, AuthTokenResponse?>>
}
