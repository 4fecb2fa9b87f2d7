/*
 * Declares the Retrofit GET endpoints for market data. Each method except the last takes its
 * request address at call time through @Url. Each returns an RxJava Observable or Single that
 * makes the call when subscribed. The market exposure call is instead a suspend function with a
 * fixed path resolved against the client's base URL, and the remote data source below is its
 * consumer.
 */
package com.lanvodex.ibdapp.main.market.data.datasource

import com.lanvodex.ibdapp.main.market.data.dto.MarketExposureDto
import com.lanvodex.ibdapp.main.market.todayspotlight.Spotlight
import com.lanvodex.ibdapp.model.IndicesDataBean
import com.lanvodex.ibdapp.model.MarketDirectionBean
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.StockOnMoveBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url
import rx.Observable
import rx.Single

interface IMarketService {
    @GET
    @Headers("Content-Type:application/json")
    fun getStockMarketToday(@Url url: String): Observable<NewsBean>

    @GET
    @Headers("Content-Type:application/json")
    fun getTodaySpotlight(@Url url: String): Observable<List<Spotlight>>

    /**
     * The limit is added to the given URL as the maxNumOfStocksPerList query parameter.
     */
    @GET
    @Headers("Content-Type:application/json")
    fun getStockOnTheMoveGetApi(
            @Url url: String,
            @Query("maxNumOfStocksPerList") maxNumOfStocksPerList: Int): Observable<StockOnMoveBean>

    @GET
    @Headers("Content-Type:application/json")
    fun getStockOnTheMoveSubGetApi(@Url url: String): Observable<StockOnMoveBean.DataBean>

    @GET
    @Headers("Content-Type:application/json")
    fun getIndicesDataGetApi(@Url url: String): Observable<IndicesDataBean>

    /**
     * Same request as getIndicesDataGetApi, but as a Single that emits the one parsed response or
     * an error.
     */
    @GET
    @Headers("Content-Type:application/json")
    fun getIndicesDataGetApiSingle(@Url url: String): Single<IndicesDataBean>

    @GET
    @Headers("Content-Type:application/json")
    fun getMarketDirection(@Url url: String): Observable<MarketDirectionBean>

    /**
     * Returning Response rather than the bare DTO means non-2xx statuses arrive as a value to
     * inspect, while network errors still throw.
     */
    @GET("im/api/stock/market-exposure")
    @Headers("Content-Type:application/json")
    suspend fun getMarketExposure(): Response<MarketExposureDto>
}
