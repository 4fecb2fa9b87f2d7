/*
 * Declares Retrofit calls for the user's stock lists: fetch, create, rename and delete. Each
 * method takes the whole request address through @Url, so the caller must build the path and any
 * query values. Each returns an RxJava 1 Observable, and the request runs once it is subscribed
 * to.
 */
package com.lanvodex.ibdapp.main.mylist;

import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Only createUserList sends a body, a UserListDto written as JSON; rename and delete must put
 * every parameter in the URL string. Write calls return Observable of Object, so callers get an
 * untyped reply.
 */
public interface IMyStockListService {


    /**
     * 获取用户列表
     */
    @GET
    @Headers("Content-Type:application/json")
    Observable<MyStockListBean> getUserList(@Url String params);

    /**
     * 创建用户列表
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<Object> createUserList(@Url String params, @Body UserListDto userListDto);

    /**
     * 重命名列表
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<Object> renameUserList(@Url String params);


    /**
     * 删除列表
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<Object> deleteUserList(@Url String params);

}
