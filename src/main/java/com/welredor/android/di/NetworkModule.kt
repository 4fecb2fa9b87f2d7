/*
 * Wires the networking layer for dependency injection by building the shared Moshi instance, the
 * HTTP cache and several OkHttpClient and Retrofit pairs that differ only by EndpointType, then
 * creating the API interfaces from them. Every Retrofit goes through createRetrofitBuilder, which
 * turns the endpoint's flags into interceptors, caching and a base URL. The callers then add a
 * converter and build. The metric tracker is also provided here and passed into the API clients'
 * metric interceptor, while the CDN Retrofit is built with no tracker. Constructor strings supply
 * the URLs, the API key for request headers and the workspace id for the config repository.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.JitterDistributor
import com.welredor.android.addLoggingInterceptor
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryImpl
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.common.UserAgentProviderImpl
import com.welredor.android.common.moshi.CRDTStateAdapter
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.common.moshi.EitherAdapterFactory
import com.welredor.android.common.moshi.ObjectAdapterFactory
import com.welredor.android.common.moshi.PairAdapterFactory
import com.welredor.android.common.moshi.PlatformAdapter
import com.welredor.android.common.moshi.QueryStateAdapter
import com.welredor.android.common.moshi.QueryStatesAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.PlatformProvider
import com.welredor.android.context.PlatformProviderImpl
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.engine.CoreEngineAbTestGenerator
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.api.EventApi
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.lookalike.api.LookalikeDataApi
import com.welredor.android.metrics.MetricInterceptor
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.network.DefaultHeadersInterceptor
import com.welredor.android.network.DelayRequestInterceptor
import com.welredor.android.network.EndpointType
import com.welredor.android.network.OverrideCacheInterceptor
import com.welredor.android.state.api.QueryStateApi
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Binds
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Holds values known only at setup time, so the module must be constructed with them rather than
 * created by Dagger, since its provider methods read these fields.
 */
@dagger.Module
class NetworkModule(
    private val baseUrl: String,
    private val cdnBaseUrl: String,
    private val apiKey: String,
    private val workspaceId: String
) {
    /**
     * Builds the single MetricTrackerImpl from its collaborators, including the named metric
     * repository and 1-to-100 generator, and that tracker is then injected into the API Retrofit
     * clients below.
     */
    @Provides
    @Singleton
    internal fun provideMetricTrackerImpl(
        queryStatesObservable: Observable<QueryStates>,
        configProvider: ConfigProvider,
        userIdProvider: UserIdProvider,
        @Named("metricRepository") metricChanceRepository: NamedRepositoryAdapter<Pair<String, Int>>,
        eventDao: EventDao,
        metricDao: MetricDao,
        clientContext: ClientContextProvider,
        errorReporter: ErrorReporter,
        metricUpdater: MetricUpdater,
        @Named("random1To100") randomNumberFrom1To100GeneratorFunc: () -> Int,
        currentDateFunc: () -> Date,
        abTestGenerator: CoreEngineAbTestGenerator,
        @Named("deviceArchitecture")
        architecture: DeviceArchitecture
    ): MetricTrackerImpl = MetricTrackerImpl(
        queryStatesObservable,
        configProvider,
        userIdProvider,
        metricChanceRepository,
        eventDao,
        metricDao,
        clientContext,
        errorReporter,
        metricUpdater,
        randomNumberFrom1To100GeneratorFunc,
        currentDateFunc,
        abTestGenerator,
        architecture
    )

    /**
     * Exposes that same singleton under its interface type, so requests for MetricTracker or
     * MetricTrackerImpl both resolve to one shared instance.
     */
    @Provides
    @Singleton
    internal fun provideMetricTracker(metricTrackerImpl: MetricTrackerImpl): MetricTracker = metricTrackerImpl

    /**
     * The qualifier separates this String from the CDN URL, and the same "default" name is reused
     * for the Scheduler and Retrofit bindings, which Dagger keeps apart by type.
     */
    @Provides
    @Singleton
    @Named("default")
    internal fun providesBaseUrl() = baseUrl

    @Provides
    @Singleton
    @Named("cdn")
    internal fun providesCdnBaseUrl() = cdnBaseUrl

    @Provides
    @Singleton
    internal fun provideCache(context: Context): Cache {
        // All clients share this one Cache instance, but only endpoint types with the cached flag
        // attach it.
        val httpCacheDirectory = File(context.cacheDir, "welredor")
        // Size limit of 1 * 1024 * 1024 = 1,048,576 bytes, kept in a "welredor" subfolder of the
        // app cache directory.
        return Cache(httpCacheDirectory, 1 * 1024 * 1024L)
    }

    /**
     * The computation scheduler is a fixed pool sized to the CPU cores, suited to CPU work rather
     * than blocking I/O.
     */
    @Provides
    @Singleton
    @Named("default")
    internal fun provideScheduler(): Scheduler = Schedulers.computation()

    @Provides
    @Singleton
    internal fun provideJitterDistributor(): JitterDistributor = JitterDistributor.Companion.Default

    /**
     * Moshi consults adapters in the order they were added, so the custom adapters take precedence
     * and KotlinJsonAdapterFactory, added last, reflects over any remaining Kotlin class.
     */
    @Provides
    @Singleton
    internal fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(EitherAdapterFactory)
            .add(PairAdapterFactory)
            .add(ObjectAdapterFactory)
            .add(DateAdapter)
            .add(PlatformAdapter)
            .add(CRDTStateAdapter)
            .add(QueryStateAdapter)
            .add(QueryStatesAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Not scoped, so each injection gets a new interceptor, and the package name falls back to an
     * empty string if the platform returns null.
     */
    @Provides
    internal fun provideDefaultHeadersInterceptor(
        userAgentProvider: UserAgentProvider,
        platformProvider: PlatformProvider,
        context: Context
    ) =
        DefaultHeadersInterceptor(userAgentProvider, platformProvider, apiKey, context.packageName ?: "")

    /**
     * Left without a converter and unbuilt so the script Retrofit can add a scalars converter, and
     * unlike the cdn Retrofit below it receives the metric tracker, so script calls can pass
     * through MetricInterceptor when the CDN type enables metric interception.
     */
    @Provides
    @Named("cdnRetrofitBuilder")
    @Singleton
    internal fun provideCdnRetrofitBuilder(
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit.Builder = createRetrofitBuilder(
        EndpointType.CDN,
        cache,
        metricTracker,
        baseUrl,
        cdnBaseUrl,
        delayRequestInterceptor,
        headersInterceptor
    )

    /**
     * Main API Retrofit, decoding JSON with the shared Moshi, from which the identify, query
     * state, event and errors APIs are created.
     */
    @Provides
    @Singleton
    @Named("default")
    internal fun provideApi(
        moshi: Moshi,
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit =
        createRetrofitBuilder(
            EndpointType.API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Built like the default API but with the CACHED_API endpoint flags, which decide whether the
     * shared cache and cache-override interceptor are attached.
     */
    @Provides
    @Singleton
    @Named("cached")
    internal fun provideCachedApi(
        moshi: Moshi,
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit =
        createRetrofitBuilder(
            EndpointType.CACHED_API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Passes null for the tracker, so even if the CDN flags ask for metric interception,
     * createRetrofitBuilder adds no MetricInterceptor, and LookalikeDataApi is created from this
     * client.
     */
    @Provides
    @Singleton
    @Named("cdn")
    internal fun provideCdnRetrofit(
        moshi: Moshi,
        cache: Cache,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit =
        createRetrofitBuilder(
            EndpointType.CDN,
            cache,
            null,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Turns the endpoint's flags into an OkHttpClient and a partly configured Retrofit.Builder,
     * and the qualifiers on its parameters have no effect because it is a private helper rather
     * than a provider.
     */
    private fun createRetrofitBuilder(
        endpointType: EndpointType,
        cache: Cache,
        metricTracker: MetricTracker?,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit.Builder {
        // OkHttp runs application interceptors in the order added, so a request passes the cache
        // override, delay and header interceptors before the metric interceptor sees it.
        val client = OkHttpClient.Builder()
            .mapIf(endpointType.cached) {
                cache(cache)
            }
            .mapIf(endpointType.overrideCacheHeader) {
                addInterceptor(OverrideCacheInterceptor)
            }
            .mapIf(endpointType.apiUrl) {
                addInterceptor(delayRequestInterceptor)
            }
            .addInterceptor(headersInterceptor)
            .mapIf(endpointType.interceptMetrics) {
                // addInterceptor returns the builder, so the fallback to this only fires when no
                // tracker was passed, which keeps the chain returning a builder.
                metricTracker?.let {
                    addInterceptor(MetricInterceptor(it))
                } ?: this
            }
            .addLoggingInterceptor()
            .build()

        // Chosen by the same apiUrl flag that adds the delay interceptor, so only clients aimed at
        // baseUrl have their requests delayed.
        val url = if (endpointType.apiUrl) baseUrl else cdnBaseUrl

        // Retrofit rejects a base URL whose path does not end in a slash, so both URLs given to
        // the module must meet that rule.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * Lets optional steps sit inline in the builder chain, and when value is false the builder is
     * returned unchanged and block never runs.
     */
    private fun OkHttpClient.Builder.mapIf(
        value: Boolean,
        block: OkHttpClient.Builder.() -> OkHttpClient.Builder
    ): OkHttpClient.Builder = if (value) run {
        block()
    } else {
        this
    }

    /**
     * Config repository keyed by workspaceId and serialized with the shared Moshi, and its name
     * keeps it apart from the metric repository adapter.
     */
    @Provides
    @Singleton
    @Named("configRepository")
    internal fun provideRepository(context: Context, moshi: Moshi): Repository =
        RepositoryImpl(workspaceId, context, moshi)

    /**
     * Finishes the shared CDN builder with a scalars converter, so ScriptApi can receive response
     * bodies as plain strings.
     */
    @Provides
    @Singleton
    @Named("scriptRetrofit")
    internal fun provideRetrofit(@Named("cdnRetrofitBuilder") cdnRetrofitBuilder: Retrofit.Builder): Retrofit =
        cdnRetrofitBuilder
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    @Provides
    @Singleton
    internal fun provideScriptApi(@Named("scriptRetrofit") scriptRetrofit: Retrofit): ScriptApi =
        scriptRetrofit.create(ScriptApi::class.java)

    /**
     * Each API below is a Retrofit-generated proxy on the named client, so it inherits that
     * client's base URL, interceptors and converter.
     */
    @Provides
    @Singleton
    internal fun provideIdentityApi(@Named("default") apiRetrofit: Retrofit): IdentifyApi =
        apiRetrofit.create(IdentifyApi::class.java)

    @Provides
    @Singleton
    internal fun provideLookalikeDataApi(@Named("cdn") apiRetrofit: Retrofit): LookalikeDataApi =
        apiRetrofit.create(LookalikeDataApi::class.java)

    @Provides
    @Singleton
    internal fun provideQueryStateApi(@Named("default") apiRetrofit: Retrofit): QueryStateApi =
        apiRetrofit.create(QueryStateApi::class.java)

    @Provides
    @Singleton
    internal fun provideEventApi(@Named("default") apiRetrofit: Retrofit): EventApi =
        apiRetrofit.create(EventApi::class.java)

    @Provides
    @Singleton
    internal fun provideErrorApi(@Named("default") apiRetrofit: Retrofit): ErrorsApi =
        apiRetrofit.create(ErrorsApi::class.java)

    /**
     * Binds map interfaces to their injectable implementations without a provider body, so an
     * unqualified Interceptor request resolves to DelayRequestInterceptor.
     */
    @dagger.Module
    abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun provideDelayRequestInterceptor(impl: DelayRequestInterceptor): Interceptor

        @Binds
        @Singleton
        internal abstract fun providePlatformProvider(impl: PlatformProviderImpl): PlatformProvider

        @Binds
        @Singleton
        internal abstract fun provideUserAgentProvider(impl: UserAgentProviderImpl): UserAgentProvider
    }
}
