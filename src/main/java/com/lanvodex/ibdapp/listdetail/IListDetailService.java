/*
 * Retrofit interface for list-detail calls, each taking its full URL at call time through @Url and
 * returning an RxJava 1 Observable. It has two GETs, one for a ListDetailBean and one for a list
 * of stocks, and one POST that sends a UserListDto body.
 */
package com.lanvodex.ibdapp.listdetail;

import com.lanvodex.ibdapp.model.ListDetailBean;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IListDetailService {

    @GET
    @Headers("Content-Type:application/json")
    Observable<ListDetailBean> getListStocks(@Url String url);

    @POST
    @Headers("Content-Type:application/json")
    Observable<Object> modifyListStocks(@Url String url, @Body UserListDto user);

    @GET
    @Headers("Content-Type:application/json")
    Observable<List<SotmBean.StocksBean>> getLocalListStocks(@Url String url);

}
