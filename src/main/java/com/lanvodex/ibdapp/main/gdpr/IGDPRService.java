/*
 * Retrofit interface for reading and updating the GDPR status, with each call's full path passed
 * through @Url and results delivered as RxJava 1 Observables.
 */
package com.lanvodex.ibdapp.main.gdpr;

import com.lanvodex.ibdapp.model.GDPRResultBean;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IGDPRService {

    @GET
    @Headers("Content-Type:application/xml")
    Observable<GDPRResultBean> getGDPRStatus(@Url String path);

    /**
     * The POST carries no body; all request data goes in headers, and Retrofit turns the boolean
     * into "true" or "false" text.
     */
    @POST
    @Headers("Content-Type:application/xml")
    Observable<Object> updateGDPRStatus(
            @Url String path,
            @Header("product-name") String product_name,
            @Header("product-version") String product_version,
            @Header("os-version") String os_version,
            @Header("device_id") String device_id,
            @Header("hardware") String hardware,
            @Header("gdpr_accepted") boolean gdpr_accepted
    );
}
