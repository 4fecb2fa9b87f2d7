/*
 * Retrofit endpoints for shopping: a GET for the user's entitlements, returned as a raw body, and
 * a form-encoded POST that sends a purchase receipt.
 */
package com.lanvodex.ibdapp.shopping;

import com.lanvodex.ibdapp.model.PurchaseResponseBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IShoppingService {
    @GET("/searchapi/user/entitlements")
    Call<ResponseBody> getEntitlements();

    @FormUrlEncoded
    @POST("/searchapi/iap/purchaseandroid")
    Call<PurchaseResponseBean> purchase(@Field("receipt") String receipt);
}
