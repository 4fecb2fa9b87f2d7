/*
 * Builds three Retrofit clients lazily, each on its first request, and keeps them in static
 * fields. All of them share OkHttpUtils' client and the RxJava call adapter. One decodes JSON with
 * MyJsonConverter against RuntimeBuildConfig.HOST, one decodes XML against that same host, and one
 * decodes XML against a fixed login host. Each getter locks on the class, so concurrent first
 * calls build a single instance.
 */
package com.lanvodex.ibdapp.utils;

import com.RuntimeBuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitUtil {
    private static Retrofit retrofit;
    private static Retrofit retrofitXML;
    private static Retrofit retrofitLogin;

    public static Retrofit getInstance() {
        synchronized (RetrofitUtil.class) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(RuntimeBuildConfig.HOST + "/")
                        .addConverterFactory(MyJsonConverter.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(OkHttpUtils.getClient())
                        // Callbacks of enqueued calls run on the main thread, as Retrofit's
                        // Android platform has them, on any host.
                        .callbackExecutor(GlobalHandler.instance()::post)
                        .build();
            }
            return retrofit;
        }
    }

    public static Retrofit getInstanceForXML() {
        synchronized (RetrofitUtil.class) {
            if (retrofitXML == null) {
                // No callbackExecutor is set here, so enqueued callbacks use Retrofit's default
                // executor.
                retrofitXML = new Retrofit.Builder()
                        .baseUrl(RuntimeBuildConfig.HOST + "/")
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(OkHttpUtils.getClient())
                        .build();
            }
            return retrofitXML;
        }
    }

    public static Retrofit getInstanceForLogin() {
        synchronized (RetrofitUtil.class) {
            if (retrofitLogin == null) {
                // This base URL is fixed rather than taken from RuntimeBuildConfig.
                retrofitLogin = new Retrofit.Builder()
                        .baseUrl("https://services.newsapp.example/")
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(OkHttpUtils.getClient())
                        .build();
            }
            return retrofitLogin;
        }
    }
}
