/*
 * Retrofit endpoints on the same search path. getPopularSearch returns the raw Response so callers
 * can check the status and read the error body, while searchNews returns the parsed body directly
 * and pages by batch size and end index.
 */
package com.lanvodex.ibdapp.main.search.data.datasource

import com.lanvodex.ibdapp.main.search.data.datasource.models.QuerylyResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QuerylyApiServices {
    @GET("search")
    suspend fun getPopularSearch(
        @Query("queryly_key") apiKey: String,
        @Query("presearch") preSearch: String
    ): Response<QuerylyResponse>

    @GET("search")
    suspend fun searchNews(
        @Query("queryly_key") apiKey: String,
        @Query("query") query: String,
        @Query("extendeddatafields") extendedDataFields: String,
        @Query("batchsize") itemsPerPage: Int,
        @Query("endindex") currentIndex: Int
    ): QuerylyResponse?
}
