/*
 * Retrofit POST for a newsletter signup to a URL given per call. The email and preference string
 * travel as query parameters, and the reply arrives as an Rx Observable.
 */
package com.lanvodex.ibdapp.newsletters;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface INewslettersService {
    @Headers("Content-Type:application/json")
    @POST
    Observable<Object> postNewsletterSubscription(@Url String url,
                                                  @Query("emailAddress") String emailAddress,
                                                  @Query("preferences") String preferences);
}
