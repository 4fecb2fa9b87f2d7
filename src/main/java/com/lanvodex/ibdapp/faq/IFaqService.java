/*
 * Retrofit interface that fetches the FAQ article list from a full URL given at call time and
 * returns it as an RxJava Observable.
 */
package com.lanvodex.ibdapp.faq;

import com.lanvodex.ibdapp.model.FaqArticlesBean;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface IFaqService {
    @GET
    @Headers({"Content-Type:application/json"})
    Observable<FaqArticlesBean> getFaqArticles(@Url String url);
}
