/*
 * Dagger module that wires the search feature. It builds the search API service from the runtime
 * base URL, and takes the other service from a Retrofit instance named myIbdHost. The data source,
 * repository and use case are assembled from those services. Only the search API service and the
 * use case are singletons, so the singleton use case keeps whichever repository it received first.
 */
package com.lanvodex.ibdapp.main.search.di

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.main.search.data.datasource.IBDSearchServices
import com.lanvodex.ibdapp.main.search.data.datasource.PopularSearchRemoteDataSource
import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices
import com.lanvodex.ibdapp.main.search.data.repository.SearchRepositoryImpl
import com.lanvodex.ibdapp.main.search.domain.SearchRepository
import com.lanvodex.ibdapp.main.search.domain.usecase.SearchStocksOrKeywords
import com.lanvodex.ibdapp.utils.MyJsonConverter
import com.lanvodex.ibdapp.utils.OkHttpUtils
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

@Module
class SearchModule {
    @Provides
    @Singleton
    fun provideQuerylyServices(): QuerylyApiServices {
        // The service uses the shared OkHttp client, the app's JSON converter and an RxJava call
        // adapter.
        val retrofit = Retrofit.Builder()
            .baseUrl(RuntimeBuildConfig.QUERYLY_API)
            .addConverterFactory(MyJsonConverter.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(OkHttpUtils.getClient())
            .build()
        return retrofit.create(QuerylyApiServices::class.java)
    }
    @Provides
    fun searchServicesProvider(@Named("myIbdHost") retrofit: Retrofit): IBDSearchServices {
        return retrofit.create(IBDSearchServices::class.java)
    }

    @Provides
    fun popularSearchProvider( service: QuerylyApiServices): PopularSearchRemoteDataSource{
        return PopularSearchRemoteDataSource(service)
    }

    @Provides
    @Singleton
    fun searchStocksOrKeywordsProvider(repository: SearchRepository): SearchStocksOrKeywords {
        return SearchStocksOrKeywords(repository)
    }

    @Provides
    fun searchRepositoryProvider(ibdService: IBDSearchServices,queryService: QuerylyApiServices, popularSearchDataSource: PopularSearchRemoteDataSource
    ): SearchRepository{
        return SearchRepositoryImpl(ibdService,queryService, popularSearchDataSource)
    }
}
