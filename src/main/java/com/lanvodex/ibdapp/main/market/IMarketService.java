/*
 * Retrofit interface for the market screen's data: indices, market today, stocks on the move and
 * its sub-lists, and market direction. Every method takes its full URL through @Url and returns an
 * RxJava 1 Observable of the parsed bean.
 */
package com.lanvodex.ibdapp.main.market;

import com.lanvodex.ibdapp.model.IndicesDataBean;
import com.lanvodex.ibdapp.model.MarketDirectionBean;
import com.lanvodex.ibdapp.model.StockMarketTodayBean;
import com.lanvodex.ibdapp.model.StockOnMoveBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IMarketService {

    @GET
    @Headers({"Content-Type:application/json"})
    Observable<IndicesDataBean> getIndicesDataGetApi(
            @Url String path);

    @GET
    @Headers({"Content-Type:application/json"})
    Observable<StockMarketTodayBean> getStockMarketToday(@Url String url);

    /**
     * The limit is added as a query parameter to the given path, for example 5 adds
     * maxNumOfStocksPerList=5 to that URL.
     */
    @GET
    @Headers({"Content-Type:application/json"})
    Observable<StockOnMoveBean> getStockOnTheMoveGetApi(
            @Url String path, @Query("maxNumOfStocksPerList") int maxNumOfStocksPerList);

    /**
     * Returns the nested DataBean type directly, not the full StockOnMoveBean wrapper.
     */
    @GET
    @Headers({"Content-Type:application/json"})
    Observable<StockOnMoveBean.DataBean> getStockOnTheMoveSubGetApi(
            @Url String path);

    @GET
    @Headers({"Content-Type:application/json"})
    Observable<MarketDirectionBean> getMarketDirection(@Url String path);
}
