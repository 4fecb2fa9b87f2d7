/*
 * Retrofit service whose three GET calls each take a full request URL through @Url, send a JSON
 * content-type header and emit the parsed result on an RxJava Observable.
 */
package com.lanvodex.ibdapp.newsarticle;

import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface INewsArticleService {

    @Headers("Content-Type:application/json")
    @GET
    Observable<NewsBean> getNewsArticle(@Url String url);


    @Headers("Content-Type:application/json")
    @GET
    Observable<List<CheckupBean>> getQuote(@Url String url);

    @Headers("Content-Type:application/json")
    @GET
    Observable<CheckupBean> getCheckup(@Url String url);


}
