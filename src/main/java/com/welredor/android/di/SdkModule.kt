/*
 * Supplies the Dagger bindings that the SDK's components draw on: values passed in when the module
 * is constructed, device and build facts read from android.os.Build, shared Rx subjects, clock and
 * id factories, and named repository adapters. The adapters all come from one
 * RepositoryAdapterFactory that wraps the repository named "configRepository" with Moshi and the
 * error reporter, so each of them reads and writes through that single repository under its own
 * RepositoryKey. Unscoped bindings give a fresh value on each injection, while @Singleton ones are
 * created once per component. The nested Bindings class maps SDK interfaces to their
 * implementation classes.
 */
package com.welredor.android.di

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextProviderImpl
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.engine.DeviceIdProviderImpl
import com.welredor.android.engine.EngineTracker
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.ShouldPublishTransitionEventsProvider
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.metrics.DefaultMetricUpdater
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.metrics.api.MetricApi
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import kotlin.Pair
import retrofit2.Retrofit

/**
 * The module keeps constructor state, so Dagger cannot create it itself and an instance has to be
 * handed to the component when it is built.
 */
@Module
class SdkModule(
    private val context: Context,
    private val engineTracker: EngineTracker?,
    private val enableMetricDateTime: Boolean,
    private val workspaceId: String
) {

    @Provides
    @Singleton
    fun providesContext(): Context = context

    /**
     * engineTracker may be null, and the nullable type is passed through unchanged, so consumers
     * have to handle its absence.
     */
    @Provides
    @Singleton
    fun providesEngineTracker(): EngineTracker? = engineTracker

    @Provides
    @Singleton
    @Named("enableMetricDateTime")
    fun providesEnableMetricDateTime(): Boolean = enableMetricDateTime

    @Provides
    @Singleton
    @Named("workspaceId")
    internal fun provideWorkspaceId(): String = workspaceId

    @Provides
    @Singleton
    @Named("packageName")
    fun providePackageName(): String = context.packageName

    @Provides
    @Singleton
    @Named("manufacturer")
    fun provideManufacturer(): String? = Build.MANUFACTURER

    /**
     * Supplies Build.VERSION.RELEASE, the Android OS release string, under the "buildType" name.
     */
    @Provides
    @Singleton
    @Named("buildType")
    fun provideBuildType(): String? = Build.VERSION.RELEASE

    @Provides
    @Singleton
    @Named("sdkVersion")
    fun provideSdkVersion(): String = "1.11.3"

    /**
     * Classifies the primary ABI, which is the first entry of the supported list, into a
     * DeviceArchitecture value. An empty list yields UNKNOWN("unknown"), and an ABI that matches
     * no prefix is kept verbatim inside UNKNOWN.
     */
    @Provides
    @Named("deviceArchitecture")
    @Singleton
    fun provideDeviceArchitecture(): DeviceArchitecture = try {
        Build.SUPPORTED_ABIS
    } catch (e: Exception) {
        // If reading SUPPORTED_ABIS throws, the fallback is a one-element array holding
        // Build.CPU_ABI, or "unknown" when that is null.
        arrayOf(Build.CPU_ABI ?: "unknown")
    }.firstOrNull()
        ?.let { primaryAbi ->
            when {
                // Order matters because these are prefix tests: "arm64-v8a" also starts with
                // "arm", so the arm64 check has to come first. Likewise "x86_64" has to be tested
                // before "x86". For example, "armeabi-v7a" fails the arm64 test and maps to ARM32.
                primaryAbi.startsWith("arm64") -> DeviceArchitecture.ARM64
                primaryAbi.startsWith("arm") -> DeviceArchitecture.ARM32
                primaryAbi.startsWith("x86_64") -> DeviceArchitecture.X86_64
                primaryAbi.startsWith("x86") -> DeviceArchitecture.X86_32
                else -> DeviceArchitecture.UNKNOWN(primaryAbi)
            }
        } ?: DeviceArchitecture.UNKNOWN("unknown")

    @Provides
    @Singleton
    @Named("supportedAbis")
    fun provideSupportedAbis(): Array<String>? = Build.SUPPORTED_ABIS

    /**
     * One subject is shared by every injector. It starts with no value, and each new subscriber
     * first receives the latest pair pushed and then every later one.
     */
    @Provides
    @Singleton
    fun provideQueryStatesSubject(): BehaviorSubject<Pair<String, QueryStates>> = BehaviorSubject.create()

    /**
     * The factory takes the unqualified Moshi, not the one named "core" in StateSyncManagerModule.
     */
    @Provides
    @Singleton
    @Named("repositoryAdapterFactory")
    internal fun provideRepositoryFactory(
        @Named("configRepository") repository: Repository,
        moshi: Moshi,
        errorReporter: ErrorReporter
    ): RepositoryAdapterFactory = RepositoryAdapterFactory(repository, moshi, errorReporter)

    @Provides
    @Singleton
    @Named("userIdRepository")
    internal fun provideUserIdRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<String> = RepositoryKey.UserId.repository(factory)

    @Provides
    @Singleton
    @Named("deviceIdRepository")
    internal fun provideDeviceIdRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<String> = RepositoryKey.DeviceId.repository(factory)

    @Provides
    @Singleton
    @Named("externalStateRepository")
    internal fun provideExternalStateRepositoryRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<String, String>> = RepositoryKey.ExternalQueryStates.repository(factory)

    /**
     * Unscoped and returning a lambda, so each invocation reads the wall clock at that moment
     * rather than at injection time.
     */
    @Provides
    internal fun provideCurrentTimeFunc(): () -> Long = { System.currentTimeMillis() }

    /**
     * Created with 1000 as its default value, so a subscriber receives 1000 immediately until some
     * other value is emitted.
     */
    @Provides
    @Singleton
    @Named("jitterTimeEnd")
    internal fun provideJitterSubject(): BehaviorSubject<Long> = BehaviorSubject.createDefault(1000L)

    /**
     * Looks up the host app's own package through the "packageName" binding. A
     * NameNotFoundException yields null instead of failing graph construction, and as a singleton
     * the lookup happens once.
     */
    @Provides
    @Singleton
    @Named("appVersionName")
    internal fun provideAppVersionName(@Named("packageName") appId: String): String? = try {
        context.getPackageManager().getPackageInfo(appId, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Builds the MetricApi Retrofit service from the Retrofit instance qualified as "default".
     */
    @Provides
    @Singleton
    internal fun provideMetricApi(@Named("default") apiRetrofit: Retrofit): MetricApi =
        apiRetrofit.create(MetricApi::class.java)

    @Provides
    internal fun provideDate(): () -> Date = { Date() }

    /**
     * Each call of the returned function produces a new random UUID string, so a single injected
     * function hands out distinct ids.
     */
    @Named("uuid")
    @Provides
    fun provideUuid(): () -> String = { UUID.randomUUID().toString() }

    @Module
    abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun provideEventAggregator(impl: EventAggregatorImpl): EventAggregator

        @Binds
        internal abstract fun provideMetricUpdater(impl: DefaultMetricUpdater): MetricUpdater

        @Binds
        @Named("default")
        @Singleton
        internal abstract fun provideNetworkErrorHandler(impl: NetworkErrorHandlerImpl): NetworkErrorHandler

        @Binds
        @Singleton
        internal abstract fun provideNetworkConnectivityProvider(
            impl: NetworkConnectivityProviderImpl
        ): NetworkConnectivityProvider

        @Binds
        internal abstract fun bindDeviceIdProvider(impl: DeviceIdProviderImpl): DeviceIdProvider

        @Binds
        internal abstract fun provideShouldPublishTransitionEventsProviderImpl(
            impl: ShouldPublishTransitionEventsProviderImpl
        ): ShouldPublishTransitionEventsProvider

        @Binds
        internal abstract fun provideClientContextProvider(
            impl: ClientContextProviderImpl
        ): ClientContextProvider

        /**
         * The same implementation class, ClientContextProviderImpl, backs both
         * ClientContextProvider and ClientContextRecorder, so reading and recording client context
         * go through one type.
         */
        @Binds
        internal abstract fun provideClientContextRecorder(
            impl: ClientContextProviderImpl
        ): ClientContextRecorder
    }
}
