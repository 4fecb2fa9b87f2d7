/*
 * Declares Retrofit endpoints for registration, login or logout, and the user profile. Suspend
 * calls return a Response whose status callers must check; the @Url calls take a full address and
 * return an Observable or a Call that the caller must run.
 */
package com.lanvodex.ibdapp.api

import com.lanvodex.ibdapp.model.LoginResponseBean
import com.lanvodex.ibdapp.model.UserProfileBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Observable

const val ONE_ID_APP: String = "ibdapp"

interface ILoginService {
    /**
     * The leading slash resolves this path from the host root, while loginhandler resolves against
     * the base URL's path.
     */
    @POST("/oidc/register")
    suspend fun register(@Body user: RequestBody): Response<LoginResponseBean>

    @POST("oidc/loginhandler")
    suspend fun loginOrLogout(@Body user: RequestBody): Response<LoginResponseBean>

    @GET
    @Headers("Accept:application/json", "Origin:https://services.lanvodex.com", "Content-Type:application/json")
    fun getUserProfile(@Url url: String): Observable<UserProfileBean>

    @POST
    @Headers("Accept:application/json", "Origin:https://services.lanvodex.com", "Content-Type:application/json")
    fun login(@Url url: String, @Body user: RequestBody): Call<ResponseBody>
}
