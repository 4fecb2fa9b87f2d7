/*
 * Wires the state-sync part of the SDK, choosing both the script source and the StateSyncEngine
 * from CoreEngineAbTestGenerator.useCoreEngine. It also provides repository adapters for scripts,
 * query states, exported user state, lookalike data and A/B test bookkeeping, all derived from the
 * shared "repositoryAdapterFactory" binding. It defines the schedulers that engine work and
 * segment work run on, and re-exposes the aggregator's and processor's event streams under names.
 * Finally, it builds a Moshi qualified as "core" with the SDK's own adapters. Being an object, its
 * provider methods need no module instance, and the nested Bindings class maps interfaces to
 * implementations.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.common.moshi.CRDTStateAdapter
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.common.moshi.EitherAdapterFactory
import com.welredor.android.common.moshi.ObjectAdapterFactory
import com.welredor.android.common.moshi.PairAdapterFactory
import com.welredor.android.common.moshi.PlatformAdapter
import com.welredor.android.common.moshi.QueryStateAdapter
import com.welredor.android.common.moshi.QueryStatesAdapter
import com.welredor.android.core.CoreEngine
import com.welredor.android.core.ExportedQueryLocalStateAdapter
import com.welredor.android.core.ExportedUserState
import com.welredor.android.core.StringWrapperAdapter
import com.welredor.android.engine.CoreEngineAbTestGenerator
import com.welredor.android.engine.EngineManager
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.engine.ScriptProviderImpl
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.ProcessedEventHandler
import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.Pair

@Module
object StateSyncManagerModule {

    @Provides
    @Singleton
    @Named("scriptProvider")
    internal fun provideScriptProvider(
        api: ScriptApi,
        abTestGenerator: CoreEngineAbTestGenerator
    ): (String) -> Single<String> =
        if (abTestGenerator.useCoreEngine) {
            { api.getCoreEngineScript(it) }
        } else {
            { api.getScript(it) }
        }

    /**
     * This and the following adapters each come from the shared factory, each under its own
     * RepositoryKey entry.
     */
    @Provides
    @Singleton
    @Named("stateSyncScriptRepository")
    internal fun provideStateSyncScriptRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<String> = RepositoryKey.StateSyncScript.repository(factory)

    @Provides
    @Singleton
    @Named("internalQueryStatesRepository")
    internal fun provideInternalQueryStatesRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<String, QueryStates>> = RepositoryKey.InternalQueryStates.repository(factory)

    @Provides
    @Singleton
    @Named("exportedUserStateRepository")
    internal fun provideExportedUserStateRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<String, ExportedUserState>> =
        RepositoryKey.ExportedUserStateRepository.repository(factory)

    @Provides
    @Singleton
    @Named("lookalikeDataRepository")
    internal fun provideLookalikeDataRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<LookalikeData> = RepositoryKey.LookalikeData.repository(factory)

    /**
     * The A/B test state is split across three keys: a percentage stored as Int, a version as
     * String and a result as Boolean.
     */
    @Provides
    @Singleton
    @Named("coreEngineAbTestPercentageRepository")
    internal fun provideCoreEngineAbTestPercentageRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Int> = RepositoryKey.CoreEngineAbTestPercentage.repository(factory)

    @Provides
    @Singleton
    @Named("coreEngineAbTestVersionRepository")
    internal fun provideCoreEngineAbTestVersionRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<String> = RepositoryKey.CoreEngineAbTestVersion.repository(factory)

    @Provides
    @Singleton
    @Named("coreEngineAbTestResultRepository")
    internal fun provideCoreEngineAbTestResultRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Boolean> = RepositoryKey.CoreEngineAbTestResult.repository(factory)

    /**
     * Returns a new object that forwards every NamedRepositoryAdapter call to the
     * "stateSyncScriptRepository" adapter. It therefore reads and writes the same data, but it is
     * a distinct instance bound under its own name.
     */
    @Provides
    @Singleton
    @Named("lazySyncScriptRepository")
    internal fun provideLazyRepository(
        @Named("stateSyncScriptRepository") repository: NamedRepositoryAdapter<String>
    ): NamedRepositoryAdapter<String> = object : NamedRepositoryAdapter<String> by repository {}

    /**
     * Uses the same delegation pattern for the "default" NetworkErrorHandler: its behaviour is
     * identical, and only the object identity and the qualifier differ.
     */
    @Provides
    @Singleton
    @Named("lazyNetworkErrorHandler")
    internal fun provideLazyNetworkErrorHandler(
        @Named("default") networkErrorHandler: NetworkErrorHandler
    ): NetworkErrorHandler = object : NetworkErrorHandler by networkErrorHandler {}

    @Provides
    @Singleton
    @Named("eventSource")
    internal fun provideEventSource(eventAggregator: EventAggregator): Observable<List<EventEntity>> =
        eventAggregator.events

    @Provides
    @Singleton
    @Named("processedEvents")
    internal fun provideProcessedEvents(eventProcessor: EventProcessor): Observable<List<EventEntity>> =
        eventProcessor.processedEvents

    /**
     * A single-thread executor serialises all work scheduled here, so engine tasks never run
     * concurrently with one another. The thread is named "Engine", and the requested stack size is
     * only a hint that the JVM may ignore.
     */
    @Provides
    @Singleton
    @Named("engineScheduler")
    internal fun provideEngineScheduler(): Scheduler =
        Schedulers.from(
            Executors.newSingleThreadExecutor { r ->
                Thread(null, r, "Engine", 64 * 1024L /* stack size in bytes */)
            }
        )

    /**
     * RxJava's shared I/O pool adds threads as needed, so segment event work can run in parallel,
     * unlike work on the engine scheduler.
     */
    @Provides
    @Singleton
    @Named("segmentEventScheduler")
    internal fun provideSegmentEventScheduler(): Scheduler = Schedulers.io()

    /**
     * This binding is unscoped, so the flag is checked on every injection. Taking Provider
     * wrappers means only the chosen engine is ever constructed, and the other is never built.
     */
    @Provides
    internal fun provideStateSyncEngine(
        coreEngine: Provider<CoreEngine>,
        nativeStateSyncEngine: Provider<NativeStateSyncEngine>,
        coreEngineAbTestGenerator: CoreEngineAbTestGenerator
    ): StateSyncEngine =
        if (coreEngineAbTestGenerator.useCoreEngine) {
            coreEngine.get()
        } else {
            nativeStateSyncEngine.get()
        }

    /**
     * Moshi consults the adapters added here in the order they were added, and before its
     * built-ins, so the first one that matches a type wins. ExportedQueryLocalStateAdapter and
     * StringWrapperAdapter are constructed on each build, while the others are passed as-is. Being
     * qualified as "core", this Moshi is separate from the unqualified one the repository factory
     * receives.
     */
    @Provides
    @Singleton
    @Named("core")
    internal fun provideMoshi(): Moshi = Moshi.Builder()
        .add(EitherAdapterFactory)
        .add(PairAdapterFactory)
        .add(ObjectAdapterFactory)
        .add(DateAdapter)
        .add(PlatformAdapter)
        .add(CRDTStateAdapter)
        .add(QueryStateAdapter)
        .add(QueryStatesAdapter)
        .add(ExportedQueryLocalStateAdapter())
        .add(StringWrapperAdapter())
        .build()

    @Module
    abstract class Bindings {

        // The ScriptProviderImpl binding is qualified as "default", which keeps it separate from
        // the "scriptProvider" lambda provided above.
        @Binds
        @Singleton
        @Named("default")
        internal abstract fun bindScriptProvider(impl: ScriptProviderImpl): ScriptProvider

        @Binds
        @Singleton
        internal abstract fun bindProcessedEventHandler(impl: ProcessedEventHandlerImpl): ProcessedEventHandler

        @Binds
        @Singleton
        internal abstract fun bindSegmentEventProcessor(impl: SegmentEventProcessorImpl): SegmentEventProcessor

        // StateSyncManager serves as the singleton EngineManager, so every injection of
        // EngineManager receives that one instance.
        @Binds
        @Singleton
        internal abstract fun bindStateSyncManager(impl: StateSyncManager): EngineManager

        @Binds
        @Singleton
        internal abstract fun bindLookalikeDataProvider(impl: LookalikeDataProviderImpl): LookalikeDataProvider
    }
}
