/*
 * Wires the grace-period feature: a Retrofit service, a remote data source built on it, a local
 * data source built on the Application, and the repository that combines both sources. Only the
 * service is marked @Singleton; the two data sources and the repository are unscoped, so each
 * injection gets new ones. The repository is exposed only as its interface.
 */
package com.lanvodex.ibdapp.main.graceperiod.di

import android.app.Application

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodLocalDataSource
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodRemoteDataSource
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodService
import com.lanvodex.ibdapp.main.graceperiod.data.repository.GracePeriodRepositoryImp
import com.lanvodex.ibdapp.main.graceperiod.domain.repository.GracePeriodRepository
import com.lanvodex.ibdapp.utils.MyJsonConverter
import com.lanvodex.ibdapp.utils.OkHttpUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * The grace-period use cases are built by their own factories from the repository bound here.
 */
@Module
class GracePeriodModule {

    /**
     * One service for the whole graph, on the same base URL as the other account APIs.
     */
    @Provides
    @Singleton
    fun gracePeriodServiceProvider(): GracePeriodService =
        Retrofit.Builder()
            .baseUrl(RuntimeBuildConfig.BASE_PRIVACY_API)
            .addConverterFactory(MyJsonConverter.create())
            .client(OkHttpUtils.getClient())
            .build()
            .create(GracePeriodService::class.java)

    /**
     * Unscoped, so each request gets a new data source around the one shared service.
     */
    @Provides
    fun gracePeriodRemoteDataSourceProvider(service: GracePeriodService) = GracePeriodRemoteDataSource(service)

    /**
     * Takes the Application rather than an activity context.
     */
    @Provides
    fun gracePeriodLocalDataSourceProvider(app: Application) = GracePeriodLocalDataSource(app)

    /**
     * Returns the interface type, so consumers depend on GracePeriodRepository and not on
     * GracePeriodRepositoryImp.
     */
    @Provides
    fun gracePeriodRepositoryProvider(remoteDataSource: GracePeriodRemoteDataSource,
                                      localDataSource: GracePeriodLocalDataSource): GracePeriodRepository =
        GracePeriodRepositoryImp(remoteDataSource, localDataSource)
}
