/*
 * Wires the market feature into Dagger as a chain: a Retrofit service feeds a remote data source,
 * which feeds the repository, which feeds the exposure use case. Only the service and the use case
 * are singletons; the middle two are rebuilt on each injection.
 */
package com.lanvodex.ibdapp.main.market.di

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.main.market.data.datasource.IMarketService
import com.lanvodex.ibdapp.main.market.data.datasource.MarketRemoteDataSource
import com.lanvodex.ibdapp.main.market.data.repository.MarketRepositoryImp
import com.lanvodex.ibdapp.main.market.domain.repository.MarketRepository
import com.lanvodex.ibdapp.main.market.domain.usecase.GetMarketExposure
import com.lanvodex.ibdapp.utils.MyJsonConverter
import com.lanvodex.ibdapp.utils.OkHttpUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

@Module
class MarketModule {

    /**
     * Built once per component, from an external base URL, the custom JSON converter, the RxJava
     * call adapter and the shared OkHttp client.
     */
    @Provides
    @Singleton
    fun marketServiceProvider(): IMarketService {
        return Retrofit.Builder()
            .baseUrl(RuntimeBuildConfig.BASE_PRIVACY_API)
            .addConverterFactory(MyJsonConverter.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(OkHttpUtils.getClient())
            .build()
            .create(IMarketService::class.java)
    }

    /**
     * Unscoped, so each injection wraps the single service in a new data source.
     */
    @Provides
    fun marketRemoteDataSourceProvider(service: IMarketService): MarketRemoteDataSource {
        return MarketRemoteDataSource(service)
    }

    @Provides
    fun marketRepositoryProvider(remoteDataSource: MarketRemoteDataSource): MarketRepository {
        return MarketRepositoryImp(remoteDataSource)
    }

    /**
     * Being a singleton, the use case keeps the first repository it receives for the component's
     * lifetime.
     */
    @Provides
    @Singleton
    fun getMarketExposureProvider(repository: MarketRepository): GetMarketExposure {
        return GetMarketExposure(repository)
    }
}
