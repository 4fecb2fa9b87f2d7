/*
 * Declares Retrofit GET endpoints for stock quotes, a checkup, and related articles and videos.
 * Each endpoint takes its path at call time through @Url, sends a JSON content-type header and
 * returns an RxJava Observable.
 */
package com.lanvodex.ibdapp.quote;

import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.StockQuoteBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IQuoteService {

    /**
     * The symbols argument is added to the given path as the Symbols query parameter.
     */
    @GET
    @Headers("Content-Type:application/json")
    Observable<StockQuoteBean> getStockQuote(@Url String postfix,  @Query("Symbols") String symbols);

    @GET
    @Headers("Content-Type:application/json")
    Observable<CheckupBean> getCheckup(@Url String postfix);

    @GET
    @Headers("Content-Type:application/json")
    Observable<List<NewsBean>> getRelatedArticlesAndVideos(@Url String postfix);

}
