/*
 * Declares the Retrofit POST that fetches an auth token, resolved against the auth base URL.
 */
package com.lanvodex.ibdstreamer.data.api

import com.lanvodex.ibdstreamer.data.models.AuthTokenResponse
import retrofit2.Response
import retrofit2.http.POST

interface RegisterService {
    @POST("im/api/auth/register")
    suspend fun getAuthToken(): Response<AuthTokenResponse>
}
