/*
 * Retrofit endpoint for predictive stock search; the query and result count go into the URL path,
 * and the parsed body may be null.
 */
package com.lanvodex.ibdapp.main.search.data.datasource

import com.lanvodex.ibdapp.model.SotmBean
import retrofit2.http.GET
import retrofit2.http.Path

interface IBDSearchServices {

    @GET("predictivesearch/{query}/{size}")
    suspend fun searchStocks(
        @Path("query") query: String,
        @Path("size") size: Int = 4 // default page size
    ): List<SotmBean.StocksBean>?
}
