/*
 * Declares a Retrofit GET endpoint that returns a MarketPulseBean as an RxJava Observable from a
 * full per-call URL.
 */
package com.lanvodex.ibdapp.newsarticle.marketpulse;

import com.lanvodex.ibdapp.model.MarketPulseBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface MarketPulseService {

    @Headers("Content-Type:application/json")
    @GET
    Observable<MarketPulseBean> getMarketPulse(@Url String url);

}
