/*
 * Retrofit endpoint that sends a JSON GET to a full URL supplied by the caller and emits the
 * matching stocks as an RxJava Observable.
 */
package com.lanvodex.ibdapp.main.search;

import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Search retrofit interface
 */

public interface ISearchService {

    @Headers("Content-Type:application/json")
    @GET
    Observable<List<SotmBean.StocksBean>> getSearch(@Url String url);
}
