/*
 * Retrofit interface that POSTs a form-encoded ChannelId and ChannelType to a caller-supplied full
 * URL and emits the parsed response through an RxJava Observable.
 */
package com.lanvodex.ibdapp.main.airship;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IAirshipService {

    @FormUrlEncoded
    @POST
    Observable<Object> sendChannelId(@Url String url,
                                     @Field("ChannelId") String channelId,
                                     @Field("ChannelType") String channelType);

}
