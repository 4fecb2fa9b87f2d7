/*
 * Declares a Retrofit POST with a JSON content-type header and no body, sent to a full URL given
 * by the caller, emitting the untyped response as an Observable.
 */
package com.lanvodex.ibdapp.addstock;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IAddToListService {
    @Headers("Content-Type:application/json")
    @POST
    Observable<Object> addToList(@Url String url);
}
