/*
 * Builds one OkHttp client with request-line logging, a Gson-converting Retrofit instance and the
 * RegisterService proxy, all once, when the object is first accessed.
 */
package com.lanvodex.ibdstreamer.data.api

import com.lanvodex.ibdstreamer.IbdStreamerImp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val okHttpClient: OkHttpClient
    private val retrofit: Retrofit
    val service: RegisterService


    init {
        val interceptor = HttpLoggingInterceptor()
        // Bodies carry the auth token, so only the request line and status are logged.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
        // The base URL is read only here, so initEnv must run before service is first used;
        // Retrofit rejects a base URL not ending in '/'.
        retrofit = Retrofit.Builder().baseUrl(IbdStreamerImp.getInstance().authBaseURL())
            .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
        service = retrofit.create(RegisterService::class.java)
    }
}
