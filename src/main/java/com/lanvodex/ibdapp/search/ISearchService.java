/*
 * Retrofit GET against a caller-supplied absolute URL, sent with a JSON content type, emitting the
 * decoded stock list as an RxJava Observable.
 */
package com.lanvodex.ibdapp.search;

import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface ISearchService {
    @Headers({"Content-Type:application/json"})
    @GET
    Observable<List<SotmBean.StocksBean>> getSearch(
            @Url String url);
}
