/*
 * Dagger module building two singleton Retrofit clients that share the OkHttp client, converter
 * and call adapter. One is exposed directly as the login service under LOGIN_COOKIE; the other is
 * returned as a raw Retrofit under MY_IBD_HOST so callers can create other services from it.
 */
package com.lanvodex.ibdapp.di

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.api.ILoginService
import com.lanvodex.ibdapp.utils.MyJsonConverter
import com.lanvodex.ibdapp.utils.OkHttpUtils

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

const val MY_IBD_HOST = "myIbdHost"
const val LOGIN_COOKIE = "loginCookies"

@Module
class AppModule {

    @Provides
    @Singleton
    @Named(LOGIN_COOKIE)
    fun provideLoginCookiesRetrofit(): ILoginService {
        return Retrofit
            .Builder()
            .baseUrl(RuntimeBuildConfig.BASE_LOGIN_COOKIE)
            .addConverterFactory(MyJsonConverter.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(OkHttpUtils.getClient())
            .build().create(ILoginService::class.java)
    }

    /**
     * Retrofit rejects a base URL that lacks a trailing slash, hence the "/" appended to HOST;
     * BASE_LOGIN_COOKIE above is used as is and must already end with one.
     */
    @Provides
    @Singleton
    @Named(MY_IBD_HOST)
    fun provideMyIbdRetrofit(): Retrofit = Retrofit
        .Builder()
        .baseUrl(RuntimeBuildConfig.HOST + "/")
        .addConverterFactory(MyJsonConverter.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(OkHttpUtils.getClient())
        .build()
}
