package com.lanvodex.ibdapp.main.news;

import com.lanvodex.ibdapp.model.NewsBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface INewsService {

    /**
     * Get news items
     * @param url request url
     * @return observable list of news items
     */
    @GET
    @Headers("Content-Type:application/json")
    Observable<List<NewsBean>> getNews(@Url String url);
}
