/*
 * Wires the banner feature for Dagger: a Retrofit service built on
 * RuntimeBuildConfig.BASE_PRIVACY_API feeds the remote source, and the Application feeds the local
 * source. Both sources go into the repository, which is handed to each of the three use cases.
 */
package com.lanvodex.ibdapp.main.banner.di

import android.app.Application

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerLocalDataSource
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerRemoteDataSource
import com.lanvodex.ibdapp.main.banner.data.datasource.MarketingBannerService
import com.lanvodex.ibdapp.main.banner.data.repository.MarketingBannerRepositoryImp
import com.lanvodex.ibdapp.main.banner.domain.repository.MarketingBannerRepository
import com.lanvodex.ibdapp.main.banner.domain.usecase.CheckBannerAvailability
import com.lanvodex.ibdapp.main.banner.domain.usecase.GetMarketingBannerConfig
import com.lanvodex.ibdapp.main.banner.domain.usecase.SetBannerLastDateShowed
import com.lanvodex.ibdapp.utils.MyJsonConverter
import com.lanvodex.ibdapp.utils.OkHttpUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

@Module
class MarketingBannerModule {

  /**
   * Singleton, so one Retrofit setup and client is reused; the converter and the RxJava call
   * adapter set how service methods decode bodies and which return types they may use.
   */
  @Provides
  @Singleton
  fun marketingBannerServiceProvider(): MarketingBannerService =
    Retrofit.Builder()
      .baseUrl(RuntimeBuildConfig.BASE_PRIVACY_API)
      .addConverterFactory(MyJsonConverter.create())
      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
      .client(OkHttpUtils.getClient())
      .build()
      .create(MarketingBannerService::class.java)

  @Provides
  fun marketingBannerRemoteDataSourceProvider(service: MarketingBannerService) = MarketingBannerRemoteDataSource(service)

  @Provides
  fun marketingBannerLocalDataSourceProvider(app: Application) = MarketingBannerLocalDataSource(app)

  /**
   * The sources and the repository are unscoped, so each injection builds new ones; the singleton
   * use cases below keep whichever repository they were first given.
   */
  @Provides
  fun marketingBannerRepositoryProvider(remoteDataSource: MarketingBannerRemoteDataSource,
                                        localDataSource: MarketingBannerLocalDataSource): MarketingBannerRepository =
    MarketingBannerRepositoryImp(remoteDataSource, localDataSource)

  /**
   * Each use case lives for the whole component with its single repository.
   */
  @Provides
  @Singleton
  fun marketingBannerGetConfigProvider(repository: MarketingBannerRepository) = GetMarketingBannerConfig(repository)

  @Provides
  @Singleton
  fun marketingBannerCheckBannerAvailabilityProvider(repository: MarketingBannerRepository) = CheckBannerAvailability(repository)

  @Provides
  @Singleton
  fun setBannerLastDateShowedProvider(repository: MarketingBannerRepository) = SetBannerLastDateShowed(repository)
}
