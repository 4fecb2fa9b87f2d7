/*
 * Retrofit GET calls, each to a full URL given per call: one emits a list of NewsBean items, the
 * other a single PremiumListBean, both as Rx Observables.
 */
package com.lanvodex.ibdapp.premiumlist;

import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface IPremiumService {
    @GET
    @Headers("Content-Type:application/json")
    Observable<List<NewsBean>> getPremiumBanner(@Url String url);

    @GET
    @Headers("Content-Type:application/json")
    Observable<PremiumListBean> getPremiumList(@Url String url);
}
