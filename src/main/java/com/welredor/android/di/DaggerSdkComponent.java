/*
 * Assembles the SDK's object graph. Builder collects three required modules, build() hands them to
 * SdkComponentImpl, whose constructor runs seven initialize steps that create every provider field
 * in dependency order, and inject(Sdk) then pulls finished objects from those providers into an
 * Sdk instance. Providers wrapped with DoubleCheck.provider return one cached instance per
 * component, so consumers share objects such as the single ConfigProviderImpl, session id provider
 * and database, while unwrapped providers go back to their factory on every get(). Nothing bound
 * is requested while wiring, so construction cost falls on inject and on the lazily held
 * RunningDependencies.
 */
package com.welredor.android.di;

import android.content.Context;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.EventTrackerImpl_Factory;
import com.welredor.android.JitterDistributor;
import com.welredor.android.activations.ActivationSegmentsMapper_Factory;
import com.welredor.android.classificationmodels.NoOpClmProvider_Factory;
import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.Repository;
import com.welredor.android.common.RepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;
import com.welredor.android.common.UserAgentProvider;
import com.welredor.android.common.UserAgentProviderImpl;
import com.welredor.android.common.UserAgentProviderImpl_Factory;
import com.welredor.android.common.model.RequestError;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProviderImpl;
import com.welredor.android.config.ConfigProviderImpl_Factory;
import com.welredor.android.config.ConfigRepository;
import com.welredor.android.config.ConfigRepository_Factory;
import com.welredor.android.config.FetchingConfigProvider;
import com.welredor.android.config.FetchingConfigProvider_Factory;
import com.welredor.android.config.SdkEnabledProvider;
import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.context.ClientContextProviderImpl;
import com.welredor.android.context.ClientContextProviderImpl_Factory;
import com.welredor.android.context.PlatformProvider;
import com.welredor.android.context.PlatformProviderImpl;
import com.welredor.android.context.PlatformProviderImpl_Factory;
import com.welredor.android.core.CoreEngine;
import com.welredor.android.core.CoreEngine_Factory;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.core.SdkCoreClientAdapter;
import com.welredor.android.core.SdkCoreClientAdapter_Factory;
import com.welredor.android.core.SegmentationResultHelper;
import com.welredor.android.core.SegmentationResultHelper_Factory;
import com.welredor.android.debug.DebugActionProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.debug.NoOpDebugAction;
import com.welredor.android.debug.NoOpDebugAction_Factory;
import com.welredor.android.debug.QueueingDebugAction;
import com.welredor.android.debug.QueueingDebugAction_Factory;
import com.welredor.android.device.DeviceArchitecture;
import com.welredor.android.engine.CoreEngineAbTestGenerator;
import com.welredor.android.engine.CoreEngineAbTestGenerator_Factory;
import com.welredor.android.engine.DeviceIdProviderImpl;
import com.welredor.android.engine.DeviceIdProviderImpl_Factory;
import com.welredor.android.engine.EngineManager;
import com.welredor.android.engine.EngineRepositoryManager;
import com.welredor.android.engine.EngineRepositoryManager_Factory;
import com.welredor.android.engine.EngineTracker;
import com.welredor.android.engine.FetchingScriptProvider;
import com.welredor.android.engine.FetchingScriptProvider_Factory;
import com.welredor.android.engine.ScriptProviderImpl;
import com.welredor.android.engine.ScriptProviderImpl_Factory;
import com.welredor.android.engine.StateMigrator;
import com.welredor.android.engine.StateMigrator_Factory;
import com.welredor.android.engine.StateSyncEngine;
import com.welredor.android.engine.StateSyncManager;
import com.welredor.android.engine.StateSyncManager_Factory;
import com.welredor.android.engine.api.ScriptApi;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualFlagMapper_Factory;
import com.welredor.android.event.ContextualInformationProvider;
import com.welredor.android.event.ContextualInformationProviderImpl;
import com.welredor.android.event.ContextualInformationProviderImpl_Factory;
import com.welredor.android.event.EnrichmentSourceProvider;
import com.welredor.android.event.EnrichmentSourceProvider_Factory;
import com.welredor.android.event.EventAggregatorImpl;
import com.welredor.android.event.EventAggregatorImpl_Factory;
import com.welredor.android.event.EventEnricher;
import com.welredor.android.event.EventEnricherImpl;
import com.welredor.android.event.EventEnricherImpl_Factory;
import com.welredor.android.event.EventProcessor;
import com.welredor.android.event.EventProcessor_Factory;
import com.welredor.android.event.EventPublisher;
import com.welredor.android.event.EventPublisher_Factory;
import com.welredor.android.event.EventPurger;
import com.welredor.android.event.EventPurger_Factory;
import com.welredor.android.event.GeoInformationProvider;
import com.welredor.android.event.GeoInformationProviderImpl;
import com.welredor.android.event.GeoInformationProviderImpl_Factory;
import com.welredor.android.event.ProcessedEventHandler;
import com.welredor.android.event.ProcessedEventHandlerImpl;
import com.welredor.android.event.ProcessedEventHandlerImpl_Factory;
import com.welredor.android.event.SegmentEventProcessorImpl;
import com.welredor.android.event.SegmentEventProcessorImpl_Factory;
import com.welredor.android.event.SessionIdProviderImpl;
import com.welredor.android.event.SessionIdProviderImpl_Factory;
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl;
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl_Factory;
import com.welredor.android.event.WatsonInformationProvider;
import com.welredor.android.event.WatsonInformationProviderImpl;
import com.welredor.android.event.WatsonInformationProviderImpl_Factory;
import com.welredor.android.event.api.ContextualInformationApi;
import com.welredor.android.event.api.EventApi;
import com.welredor.android.event.api.WatsonApi;
import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.event.db.model.EventEntity;
import com.welredor.android.identify.AliasExpiryHandler;
import com.welredor.android.identify.AliasExpiryHandler_Factory;
import com.welredor.android.identify.AliasPublisher;
import com.welredor.android.identify.AliasPublisher_Factory;
import com.welredor.android.identify.FetchingUserIdProviderImpl;
import com.welredor.android.identify.FetchingUserIdProviderImpl_Factory;
import com.welredor.android.identify.UserIdProviderImpl;
import com.welredor.android.identify.UserIdProviderImpl_Factory;
import com.welredor.android.identify.api.IdentifyApi;
import com.welredor.android.identify.db.AliasDao;
import com.welredor.android.internal.RunningDependencies;
import com.welredor.android.internal.RunningDependencies_Factory;
import com.welredor.android.internal.Sdk;
import com.welredor.android.internal.Sdk_MembersInjector;
import com.welredor.android.internal.errorreporting.ErrorPublisher;
import com.welredor.android.internal.errorreporting.ErrorPublisher_Factory;
import com.welredor.android.internal.errorreporting.ErrorRecorder;
import com.welredor.android.internal.errorreporting.ErrorRecorderImpl;
import com.welredor.android.internal.errorreporting.ErrorRecorderImpl_Factory;
import com.welredor.android.internal.errorreporting.ErrorReporterImpl;
import com.welredor.android.internal.errorreporting.ErrorReporterImpl_Factory;
import com.welredor.android.internal.errorreporting.api.ErrorsApi;
import com.welredor.android.internal.errorreporting.db.ErrorDao;
import com.welredor.android.jitter.JitterEndTimeProducer;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.lookalike.LookalikeDataProviderImpl_Factory;
import com.welredor.android.lookalike.api.LookalikeDataApi;
import com.welredor.android.metrics.DefaultMetricUpdater;
import com.welredor.android.metrics.DefaultMetricUpdater_Factory;
import com.welredor.android.metrics.MetricPublisher;
import com.welredor.android.metrics.MetricPublisher_Factory;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.metrics.MetricTrackerImpl;
import com.welredor.android.metrics.api.MetricApi;
import com.welredor.android.metrics.db.MetricDao;
import com.welredor.android.network.DefaultHeadersInterceptor;
import com.welredor.android.network.DelayRequestInterceptor;
import com.welredor.android.network.DelayRequestInterceptor_Factory;
import com.welredor.android.network.NetworkConnectivityProviderImpl;
import com.welredor.android.network.NetworkConnectivityProviderImpl_Factory;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.network.NetworkErrorHandlerImpl;
import com.welredor.android.network.NetworkErrorHandlerImpl_Factory;
import com.welredor.android.rhinoengine.NativeStateSyncEngine;
import com.welredor.android.rhinoengine.NativeStateSyncEngine_Factory;
import com.welredor.android.state.LegacyStateSynchroniser;
import com.welredor.android.state.LegacyStateSynchroniserImpl;
import com.welredor.android.state.LegacyStateSynchroniserImpl_Factory;
import com.welredor.android.state.PersistedState;
import com.welredor.android.state.StateSynchroniser;
import com.welredor.android.state.StateSynchroniserImpl;
import com.welredor.android.state.StateSynchroniserImpl_Factory;
import com.welredor.android.state.api.QueryStateApi;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProcessor;
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl;
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProvider;
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl;
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder_Factory;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;
import com.welredor.android.thirdparty.api.ThirdPartyDataApi;
import com.welredor.android.thirdparty.db.ThirdPartyDataDao;
import com.welredor.queryengine.queries.QueryStates;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import okhttp3.Cache;

import retrofit2.Retrofit;

/**
 * Holder for the component; its constructor is private, so callers can only reach the graph
 * through builder().
 */
public final class DaggerSdkComponent {
  /**
   * Private so the type cannot be instantiated; it only exposes builder().
   */
  private DaggerSdkComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Two builds give two independent components whose cached
   * singletons are separate, so objects taken from different components never share a database,
   * config provider or session id provider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one Provider field per binding. Each field is assigned once, inside the constructor's
   * initialize steps, and read later by inject and the two helper methods. A field may only be
   * read by a statement after the one that assigns it, because each factory's create call receives
   * the reference value at that moment; reading a field too early would pass null into the
   * factory.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Parent scope, cached once. The Job binding is derived from it, and it is also injected into
     * Sdk as its scope and passed to the A/B generator, the transition-event provider and
     * RunningDependencies, so all of them hold the same scope object.
     */
    private Provider<CoroutineScope> provideParentCoroutineScopeProvider;

    /**
     * Overlay-build flag, cached once. The queueing debug action reads it directly, and the
     * recorder and action-provider bindings read it through the should-use flag that is derived
     * from it.
     */
    private Provider<Boolean> provideIsOverlayBuildProvider;

    /**
     * Clock function, left unwrapped, so every get() goes back to the module factory. Error
     * recording and reporting, network connectivity, the delay interceptor, session ids, state
     * synchronisation, geo lookup, alias expiry and the queueing debug action all receive this
     * provider.
     */
    private Provider<Function0<Long>> provideCurrentTimeFuncProvider;

    private Provider<QueueingDebugAction> queueingDebugActionProvider;

    private Provider<NoOpDebugAction> noOpDebugActionProvider;

    private Provider<Boolean> provideShouldUseDebugActionTypeProvider;

    private Provider<DebugActionRecorder> provideActionRecorderProvider;

    private Provider<Context> providesContextProvider;

    /**
     * Workspace id, cached once. It is passed with the context into the database factory and is
     * also handed to the lookalike data provider, the script fetcher and the config fetcher.
     */
    private Provider<String> provideWorkspaceIdProvider;

    /**
     * Database, cached once per component. The error, metric, third-party and alias DAO providers
     * are unwrapped and ask this cached database again on every get(); only the event DAO binding
     * is wrapped and cached itself.
     */
    private Provider<WelredorDb> provideDatabaseProvider;

    private Provider<ErrorDao> provideErrorDaoProvider;

    /**
     * The one ConfigProviderImpl for this component. It is injected into Sdk, handed uncast to
     * FetchingConfigProvider and, through raw casts, to most other consumers, so every
     * configuration read in the graph goes to the same object.
     */
    private Provider<ConfigProviderImpl> configProviderImplProvider;

    private Provider<ErrorRecorderImpl> errorRecorderImplProvider;

    private Provider<ErrorRecorder> provideErrorRecorderProvider;

    private Provider<UserIdProviderImpl> userIdProviderImplProvider;

    private Provider<ScriptProviderImpl> scriptProviderImplProvider;

    private Provider<PlatformProviderImpl> platformProviderImplProvider;

    private Provider<PlatformProvider> providePlatformProvider;

    private Provider<String> providePackageNameProvider;

    private Provider<String> provideAppVersionNameProvider;

    private Provider<String> provideManufacturerProvider;

    private Provider<String> provideBuildTypeProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CoroutineScope> provideMainCoroutineScopeProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<ErrorReporterImpl> errorReporterImplProvider;

    private Provider<ErrorReporter> provideErrorReporterProvider;

    private Provider<BehaviorSubject<Long>> provideJitterSubjectProvider;

    private Provider<NetworkConnectivityProviderImpl> networkConnectivityProviderImplProvider;

    /**
     * Moshi from the network module. It feeds the error adapter, the network repository, the
     * shared adapter factory, the main, cached and CDN Retrofit instances and both state sync
     * engines; it is a separate binding from provideMoshiProvider2.
     */
    private Provider<Moshi> provideMoshiProvider;

    private Provider<JsonAdapter<RequestError>> provideErrorAdapterProvider;

    private Provider<NetworkErrorHandlerImpl> networkErrorHandlerImplProvider;

    private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

    private Provider<JitterDistributor> provideJitterDistributorProvider;

    private Provider<DebugActionProvider> provideActionProvider;

    private Provider<String> provideSdkVersionProvider;

    /**
     * Repository from the network module, built from context and Moshi. It backs the shared
     * RepositoryAdapterFactory and is injected into Sdk and RunningDependencies; configuration
     * uses provideRepositoryProvider3 instead.
     */
    private Provider<Repository> provideRepositoryProvider;

    private Provider<UserAgentProviderImpl> userAgentProviderImplProvider;

    private Provider<UserAgentProvider> provideUserAgentProviderProvider;

    private Provider<ClientContextProviderImpl> clientContextProviderImplProvider;

    private Provider<Cache> provideCacheProvider;

    /**
     * Subject of string and QueryStates pairs, cached once. The state sync manager and the
     * third-party usage recorder take it directly and the metric tracker takes a stream derived
     * from it, so all three work from the same subject.
     */
    private Provider<BehaviorSubject<Pair<String, QueryStates>>> provideQueryStatesSubjectProvider;

    private Provider<Observable<QueryStates>> provideQueryStatesProvider;

    private Provider<RepositoryAdapterFactory> provideRepositoryFactoryProvider;

    /**
     * Named adapter of string and integer pairs made from the shared adapter factory; only the
     * metric tracker receives it.
     */
    private Provider<NamedRepositoryAdapter<Pair<String, Integer>>> provideRepositoryProvider2;

    private Provider<EventDao> provideEventDaoProvider;

    private Provider<MetricDao> provideMetricDaoProvider;

    /**
     * Generator function, cached once; the metric tracker and the A/B test generator receive the
     * same function object.
     */
    private Provider<Function0<Integer>> provideRandomNumberFrom1To100GeneratorProvider;

    private Provider<Function0<Date>> provideDateProvider;

    private Provider<NamedRepositoryAdapter<String>> provideCoreEngineAbTestVersionRepositoryProvider;

    private Provider<NamedRepositoryAdapter<Integer>> provideCoreEngineAbTestPercentageRepositoryProvider;

    private Provider<NamedRepositoryAdapter<Boolean>> provideCoreEngineAbTestResultRepositoryProvider;

    /**
     * Single A/B test generator. The metric tracker, the state sync engine binding and the script
     * provider binding all receive it, so they share one generator together with its version,
     * percentage and result repositories.
     */
    private Provider<CoreEngineAbTestGenerator> coreEngineAbTestGeneratorProvider;

    private Provider<DeviceArchitecture> provideDeviceArchitectureProvider;

    private Provider<MetricTrackerImpl> provideMetricTrackerImplProvider;

    private Provider<MetricTracker> provideMetricTrackerProvider;

    private Provider<String> providesBaseUrlProvider;

    private Provider<String> providesCdnBaseUrlProvider;

    private Provider<DelayRequestInterceptor> delayRequestInterceptorProvider;

    private Provider<DefaultHeadersInterceptor> provideDefaultHeadersInterceptorProvider;

    /**
     * Main Retrofit, built with the metric tracker and both interceptors. The third-party data,
     * audience matching, query state, identity, event, metric and error APIs are all created from
     * it.
     */
    private Provider<Retrofit> provideApiProvider;

    private Provider<ThirdPartyDataDao> provideTpdDaoProvider;

    private Provider<ThirdPartyDataUsageRecorder> thirdPartyDataUsageRecorderProvider;

    private Provider<ThirdPartyDataApi> provideThirdPartyDataApiProvider;

    private Provider<ThirdPartyDataUsagePublisher> thirdPartyDataUsagePublisherProvider;

    private Provider<NamedRepositoryAdapter<String>> provideLastActivityTimestampRepositoryRepositoryProvider;

    private Provider<NamedRepositoryAdapter<String>> provideSessionIdRepositoryProvider;

    private Provider<Function0<String>> provideUuidProvider;

    /**
     * Session id provider, cached once and passed, mostly through raw casts, to event processing,
     * segment and third-party event processing, lookalike and third-party data, state sync, event
     * tracking and RunningDependencies, so all of them read one session.
     */
    private Provider<SessionIdProviderImpl> sessionIdProviderImplProvider;

    private Provider<EventAggregatorImpl> eventAggregatorImplProvider;

    private Provider<Observable<List<EventEntity>>> provideEventSourceProvider;

    /**
     * Second Retrofit built from the same inputs as provideApiProvider; only the
     * contextual-information and Watson APIs are made from it.
     */
    private Provider<Retrofit> provideCachedApiProvider;

    private Provider<ContextualInformationApi> provideContextualInformationApiProvider;

    private Provider<ContextualInformationProviderImpl> contextualInformationProviderImplProvider;

    private Provider<ContextualInformationProvider> provideContextualInformationProvider;

    private Provider<EventProcessor> eventProcessorProvider;

    private Provider<Observable<List<EventEntity>>> provideProcessedEventsProvider;

    private Provider<ProcessedEventHandlerImpl> processedEventHandlerImplProvider;

    private Provider<ProcessedEventHandler> bindProcessedEventHandlerProvider;

    private Provider<NamedRepositoryAdapter<PersistedState>> provideLastSentStateRepositoryProvider;

    private Provider<NamedRepositoryAdapter<Pair<String, String>>> provideExternalStateRepositoryRepositoryProvider;

    private Provider<NamedRepositoryAdapter<String>> provideDeviceIdRepositoryProvider;

    private Provider<DeviceIdProviderImpl> deviceIdProviderImplProvider;

    private Provider<QueryStateApi> provideQueryStateApiProvider;

    private Provider<StateSynchroniserImpl> stateSynchroniserImplProvider;

    private Provider<StateSynchroniser> bindStateSynchroniserProvider;

    private Provider<NamedRepositoryAdapter<Pair<String, String>>> provideMigratedStateRepositoryRepositoryProvider;

    private Provider<LegacyStateSynchroniserImpl> legacyStateSynchroniserImplProvider;

    private Provider<LegacyStateSynchroniser> bindLegacyStateSynchroniserProvider;

    private Provider<ShouldPublishTransitionEventsProviderImpl> shouldPublishTransitionEventsProviderImplProvider;

    private Provider<Scheduler> provideSegmentEventSchedulerProvider;

    private Provider<SegmentEventProcessorImpl> segmentEventProcessorImplProvider;

    /**
     * CDN Retrofit, built without the metric tracker. The lookalike data API and the config API
     * are made from it.
     */
    private Provider<Retrofit> provideCdnRetrofitProvider;

    private Provider<LookalikeDataApi> provideLookalikeDataApiProvider;

    private Provider<NamedRepositoryAdapter<LookalikeData>> provideLookalikeDataRepositoryProvider;

    private Provider<LookalikeDataProviderImpl> lookalikeDataProviderImplProvider;

    private Provider<AudienceMatchingApi> provideAudienceMatchingApiProvider;

    private Provider<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> provideThirdPartyDataRepositoryProvider;

    private Provider<ThirdPartyDataProviderImpl> thirdPartyDataProviderImplProvider;

    private Provider<ThirdPartyDataProvider> bindThirdPartyDataProviderProvider;

    private Provider<ThirdPartyDataEventProcessorImpl> thirdPartyDataEventProcessorImplProvider;

    private Provider<AliasDao> provideAliasDaoProvider;

    private Provider<ThirdPartyDataProcessorImpl> thirdPartyDataProcessorImplProvider;

    private Provider<ThirdPartyDataProcessor> bindThirdPartyDataProcessorProvider;

    private Provider<IdentifyApi> provideIdentityApiProvider;

    private Provider<NamedRepositoryAdapter<String>> provideUserIdRepositoryProvider;

    private Provider<FetchingUserIdProviderImpl> fetchingUserIdProviderImplProvider;

    private Provider<AliasPublisher> aliasPublisherProvider;

    private Provider<Scheduler> provideEngineSchedulerProvider;

    private Provider<EngineTracker> providesEngineTrackerProvider;

    /**
     * Second Moshi, from the state sync module. Only SegmentationResultHelper and
     * SdkCoreClientAdapter receive it, while CoreEngine and NativeStateSyncEngine receive the
     * network module's Moshi.
     */
    private Provider<Moshi> provideMoshiProvider2;

    private Provider<SegmentationResultHelper> segmentationResultHelperProvider;

    private Provider<SdkCoreClientAdapter> sdkCoreClientAdapterProvider;

    private Provider<CoreEngine> coreEngineProvider;

    private Provider<NativeStateSyncEngine> nativeStateSyncEngineProvider;

    /**
     * Unwrapped, so each get() asks the module again, passing the CoreEngine provider, the
     * NativeStateSyncEngine provider and the cached A/B generator; both engine providers are
     * unwrapped as well.
     */
    private Provider<StateSyncEngine> provideStateSyncEngineProvider;

    private Provider<NamedRepositoryAdapter<Pair<String, ExportedUserState>>> provideExportedUserStateRepositoryProvider;

    private Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> provideInternalQueryStatesRepositoryProvider;

    private Provider<StateMigrator> stateMigratorProvider;

    private Provider<EngineRepositoryManager> engineRepositoryManagerProvider;

    private Provider<StateSyncManager> stateSyncManagerProvider;

    /**
     * Interface view of the StateSyncManager. stateSyncManagerProvider is unwrapped and read only
     * here, so every EngineManager consumer reaches one cached manager.
     */
    private Provider<EngineManager> bindStateSyncManagerProvider;

    private Provider<EventApi> provideEventApiProvider;

    private Provider<GeoInformationProviderImpl> geoInformationProviderImplProvider;

    private Provider<GeoInformationProvider> provideGeoInformationProviderProvider;

    private Provider<WatsonApi> provideWatsonApiProvider;

    private Provider<WatsonInformationProviderImpl> watsonInformationProviderImplProvider;

    private Provider<WatsonInformationProvider> provideWatsonInformationProviderProvider;

    private Provider<EnrichmentSourceProvider> enrichmentSourceProvider;

    private Provider<EventEnricherImpl> eventEnricherImplProvider;

    private Provider<EventEnricher> provideEventEnricherProvider;

    private Provider<EventTrackerImpl> eventTrackerImplProvider;

    private Provider<EventPublisher> eventPublisherProvider;

    private Provider<MetricApi> provideMetricApiProvider;

    private Provider<Boolean> providesEnableMetricDateTimeProvider;

    private Provider<MetricPublisher> metricPublisherProvider;

    private Provider<AliasExpiryHandler> aliasExpiryHandlerProvider;

    private Provider<EventPurger> eventPurgerProvider;

    private Provider<NamedRepositoryAdapter<String>> provideStateSyncScriptRepositoryProvider;

    /**
     * Repository for the state sync script, derived from the script repository binding; the script
     * fetcher takes it instead of the plain script repository.
     */
    private Provider<NamedRepositoryAdapter<String>> provideLazyRepositoryProvider;

    private Provider<NetworkErrorHandler> provideLazyNetworkErrorHandlerProvider;

    private Provider<Retrofit.Builder> provideCdnRetrofitBuilderProvider;

    /**
     * Retrofit built from the CDN builder; only the script API is made from it, and neither it nor
     * its builder receives Moshi.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ScriptApi> provideScriptApiProvider;

    private Provider<Function1<String, Single<String>>> provideScriptProviderProvider;

    private Provider<FetchingScriptProvider> fetchingScriptProvider;

    private Provider<ErrorsApi> provideErrorApiProvider;

    private Provider<ErrorPublisher> errorPublisherProvider;

    /**
     * Left unwrapped; injectSdk wraps it with DoubleCheck.lazy, so the whole RunningDependencies
     * graph is built only when the Sdk first asks its Lazy.
     */
    private Provider<RunningDependencies> runningDependenciesProvider;

    private Provider<ConfigApi> provideConfigApiProvider;

    private Provider<String> provideOrganisationIdProvider;

    /**
     * Repository used only for configuration, built from the organisation id, context and network
     * Moshi rather than from the workspace id.
     */
    private Provider<Repository> provideRepositoryProvider3;

    private Provider<RepositoryAdapter<SdkConfiguration>> provideRepositoryAdapterProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<FetchingConfigProvider> fetchingConfigProvider;

    /**
     * Kept so jitterEndTimeProducer() can call the clock factory's static method directly; every
     * other binding reaches the module through a provider field.
     */
    private final SdkModule sdkModule;

    /**
     * Runs the seven initialize steps in order. Each step reads fields set by earlier ones:
     * initialize2, for example, passes provideErrorRecorderProvider from initialize into
     * ErrorReporterImpl_Factory, and initialize3 needs the error reporter and Moshi from
     * initialize2. Running a later step first would hand null providers to those factories. The
     * steps only wire providers; no bound object is requested until a get().
     */
    private SdkComponentImpl(SdkModule sdkModuleParam,
        NetworkModule networkModuleParam, ActionRecorderModule actionRecorderModuleParam) {

      // Stored before the initialize steps run, although none of them reads the field; they use
      // the parameter, and only jitterEndTimeProducer() reads the field.
      this.sdkModule = sdkModuleParam;
      initialize(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize2(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize3(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize4(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize5(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize6(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);
      initialize7(sdkModuleParam, networkModuleParam, actionRecorderModuleParam);

    }

    /**
     * Builds a new JitterEndTimeProducer on every call from the cached jitter subject, config
     * provider, error reporter and jitter distributor, plus a clock function taken straight from
     * the module. Because the subject is cached, each producer shares the BehaviorSubject that
     * NetworkConnectivityProviderImpl and the delay interceptor also receive.
     */
    private JitterEndTimeProducer jitterEndTimeProducer() {
      return new JitterEndTimeProducer(provideJitterSubjectProvider.get(),
          configProviderImplProvider.get(), provideErrorReporterProvider.get(),
          provideJitterDistributorProvider.get(), SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory.provideCurrentTimeFunc$core_productionNormalRelease(sdkModule));
    }

    /**
     * Builds a new SdkEnabledProvider on every call from five cached strings: manufacturer, build
     * type, package name, app version name and SDK version.
     */
    private SdkEnabledProvider sdkEnabledProvider() {
      return new SdkEnabledProvider(provideManufacturerProvider.get(), provideBuildTypeProvider.get(), providePackageNameProvider.get(), provideAppVersionNameProvider.get(), provideSdkVersionProvider.get());
    }

    /**
     * First wiring step: parent scope, debug-action recorder chain, context, database, error
     * recorder, platform provider, app identity strings, logger, job and main scope. None of these
     * takes a provider from a later step, which is why they come first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.provideParentCoroutineScopeProvider = DoubleCheck.provider(CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory.create());
      this.provideIsOverlayBuildProvider = DoubleCheck.provider(ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory.create(actionRecorderModuleParam));
      this.provideCurrentTimeFuncProvider = SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory.create(sdkModuleParam);
      // The queueing and no-op debug actions are both cached and both handed, with the same
      // should-use flag, to the recorder binding here and to the action-provider binding in
      // initialize2, so the recorder and the action provider receive the same two instances.
      this.queueingDebugActionProvider = DoubleCheck.provider(QueueingDebugAction_Factory.create(provideIsOverlayBuildProvider, provideCurrentTimeFuncProvider));
      this.noOpDebugActionProvider = DoubleCheck.provider(NoOpDebugAction_Factory.create());
      this.provideShouldUseDebugActionTypeProvider = DoubleCheck.provider(ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, provideIsOverlayBuildProvider));
      this.provideActionRecorderProvider = DoubleCheck.provider(ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, queueingDebugActionProvider, noOpDebugActionProvider, provideShouldUseDebugActionTypeProvider));
      this.providesContextProvider = DoubleCheck.provider(SdkModule_ProvidesContextFactory.create(sdkModuleParam));
      this.provideWorkspaceIdProvider = DoubleCheck.provider(SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory.create(sdkModuleParam));
      // The database factory takes the workspace id and the context, so both are assigned just
      // above.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory.create(provideWorkspaceIdProvider, providesContextProvider));
      this.provideErrorDaoProvider = DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory.create(provideDatabaseProvider);
      this.configProviderImplProvider = DoubleCheck.provider(ConfigProviderImpl_Factory.create());
      // The raw cast only changes the compile-time type of the config provider; the object
      // supplied is still the single cached ConfigProviderImpl.
      this.errorRecorderImplProvider = ErrorRecorderImpl_Factory.create(provideErrorDaoProvider, (Provider) configProviderImplProvider, provideCurrentTimeFuncProvider);
      // errorRecorderImplProvider is read only here, so exactly one ErrorRecorder is made and
      // every error-reporting path shares it.
      this.provideErrorRecorderProvider = DoubleCheck.provider((Provider) errorRecorderImplProvider);
      this.userIdProviderImplProvider = DoubleCheck.provider(UserIdProviderImpl_Factory.create());
      this.scriptProviderImplProvider = DoubleCheck.provider(ScriptProviderImpl_Factory.create());
      this.platformProviderImplProvider = PlatformProviderImpl_Factory.create(providesContextProvider);
      // Same pattern as the error recorder: the unwrapped platform provider is read only through
      // this wrapped binding, so one platform provider is shared.
      this.providePlatformProvider = DoubleCheck.provider((Provider) platformProviderImplProvider);
      this.providePackageNameProvider = DoubleCheck.provider(SdkModule_ProvidePackageNameFactory.create(sdkModuleParam));
      // The app version name needs the package name, so the package name provider is assigned
      // first.
      this.provideAppVersionNameProvider = DoubleCheck.provider(SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory.create(sdkModuleParam, providePackageNameProvider));
      this.provideManufacturerProvider = DoubleCheck.provider(SdkModule_ProvideManufacturerFactory.create(sdkModuleParam));
      this.provideBuildTypeProvider = DoubleCheck.provider(SdkModule_ProvideBuildTypeFactory.create(sdkModuleParam));
      this.provideLoggerProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory.create());
      // The job is derived from the cached parent scope.
      this.provideJobProvider = DoubleCheck.provider(CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory.create(provideParentCoroutineScopeProvider));
      // The main scope is unwrapped; each get() builds it again from the same cached Job.
      this.provideMainCoroutineScopeProvider = CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory.create(provideJobProvider);
    }

    /**
     * Second wiring step: IO dispatcher, error reporter, jitter subject, connectivity and network
     * error handling, Moshi and error adapter, repositories, user agent and client context, cache,
     * query-state subject and the metric inputs. It relies on the recorder, platform, identity
     * strings, logger, scopes and clock from initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory.create());
      // ErrorReporterImpl receives the error recorder, user id and script providers, platform,
      // four app identity strings, logger, main scope, IO dispatcher and clock; the
      // javax.inject.Provider casts only adjust types.
      this.errorReporterImplProvider = ErrorReporterImpl_Factory.create(provideErrorRecorderProvider, (javax.inject.Provider) userIdProviderImplProvider, (javax.inject.Provider) scriptProviderImplProvider, providePlatformProvider, providePackageNameProvider, provideAppVersionNameProvider, provideManufacturerProvider, provideBuildTypeProvider, provideLoggerProvider, provideMainCoroutineScopeProvider, provideIoDispatcherProvider, provideCurrentTimeFuncProvider);
      // Wraps the unwrapped impl provider so one ErrorReporter is shared by connectivity, network
      // error handling, repositories, metrics, engines and the jitter producer.
      this.provideErrorReporterProvider = DoubleCheck.provider((Provider) errorReporterImplProvider);
      this.provideJitterSubjectProvider = DoubleCheck.provider(SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory.create(sdkModuleParam));
      // The connectivity provider needs the error reporter, so the error reporter binding is
      // assigned just above.
      this.networkConnectivityProviderImplProvider = DoubleCheck.provider(NetworkConnectivityProviderImpl_Factory.create(providesContextProvider, provideErrorReporterProvider, provideCurrentTimeFuncProvider, provideJitterSubjectProvider));
      this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory.create(networkModuleParam));
      // The error adapter for RequestError is built from the network Moshi and passed to
      // NetworkErrorHandlerImpl.
      this.provideErrorAdapterProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory.create(provideMoshiProvider));
      this.networkErrorHandlerImplProvider = NetworkErrorHandlerImpl_Factory.create((javax.inject.Provider) networkConnectivityProviderImplProvider, provideErrorAdapterProvider, provideLoggerProvider, provideErrorReporterProvider);
      // One NetworkErrorHandler per component, injected into Sdk and handed to most network
      // consumers.
      this.provideNetworkErrorHandlerProvider = DoubleCheck.provider((Provider) networkErrorHandlerImplProvider);
      this.provideJitterDistributorProvider = DoubleCheck.provider(NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory.create(networkModuleParam));
      this.provideActionProvider = DoubleCheck.provider(ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory.create(actionRecorderModuleParam, queueingDebugActionProvider, noOpDebugActionProvider, provideShouldUseDebugActionTypeProvider));
      this.provideSdkVersionProvider = DoubleCheck.provider(SdkModule_ProvideSdkVersionFactory.create(sdkModuleParam));
      this.provideRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRepository$core_productionNormalReleaseFactory.create(networkModuleParam, providesContextProvider, provideMoshiProvider));
      this.userAgentProviderImplProvider = UserAgentProviderImpl_Factory.create(providePlatformProvider);
      this.provideUserAgentProviderProvider = DoubleCheck.provider((Provider) userAgentProviderImplProvider);
      // Client context is cached and built from the user agent and platform providers, so both are
      // assigned just above.
      this.clientContextProviderImplProvider = DoubleCheck.provider(ClientContextProviderImpl_Factory.create(provideUserAgentProviderProvider, providePlatformProvider));
      this.provideCacheProvider = DoubleCheck.provider(NetworkModule_ProvideCache$core_productionNormalReleaseFactory.create(networkModuleParam, providesContextProvider));
      this.provideQueryStatesSubjectProvider = DoubleCheck.provider(SdkModule_ProvideQueryStatesSubjectFactory.create(sdkModuleParam));
      this.provideQueryStatesProvider = MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory.create(provideQueryStatesSubjectProvider);
      // Shared adapter factory built from the network repository, Moshi and error reporter. Every
      // NamedRepositoryAdapter binding in this component traces back to it.
      this.provideRepositoryFactoryProvider = DoubleCheck.provider(SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory.create(sdkModuleParam, provideRepositoryProvider, provideMoshiProvider, provideErrorReporterProvider));
      this.provideRepositoryProvider2 = DoubleCheck.provider(MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideEventDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory.create(provideDatabaseProvider));
      this.provideMetricDaoProvider = DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory.create(provideDatabaseProvider);
      this.provideRandomNumberFrom1To100GeneratorProvider = DoubleCheck.provider(MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory.create());
      // Date function, left unwrapped like the clock function; the metric tracker and the
      // third-party usage recorder receive it.
      this.provideDateProvider = SdkModule_ProvideDate$core_productionNormalReleaseFactory.create(sdkModuleParam);
    }

    /**
     * Third wiring step: A/B test repositories and generator, metric tracker, base URLs,
     * interceptors, main and cached Retrofit, third-party usage recording and publishing, session
     * ids, event aggregation and contextual information.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.provideCoreEngineAbTestVersionRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideCoreEngineAbTestVersionRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideCoreEngineAbTestPercentageRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideCoreEngineAbTestPercentageRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideCoreEngineAbTestResultRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideCoreEngineAbTestResultRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The A/B generator receives the config provider, the random generator, the parent scope,
      // three repositories for version, percentage and result, and the SDK version.
      this.coreEngineAbTestGeneratorProvider = DoubleCheck.provider(CoreEngineAbTestGenerator_Factory.create((javax.inject.Provider) configProviderImplProvider, provideRandomNumberFrom1To100GeneratorProvider, provideParentCoroutineScopeProvider, provideCoreEngineAbTestVersionRepositoryProvider, provideCoreEngineAbTestPercentageRepositoryProvider, provideCoreEngineAbTestResultRepositoryProvider, provideSdkVersionProvider));
      this.provideDeviceArchitectureProvider = DoubleCheck.provider(SdkModule_ProvideDeviceArchitectureFactory.create(sdkModuleParam));
      // The metric tracker impl receives query states, config, user id, its repository, event and
      // metric DAOs, client context, error reporter, a metric updater, random generator, date, A/B
      // generator and device architecture. The DefaultMetricUpdater factory passed here is
      // separate from the updater that injectSdk creates with new.
      this.provideMetricTrackerImplProvider = DoubleCheck.provider(NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory.create(networkModuleParam, provideQueryStatesProvider, (javax.inject.Provider) configProviderImplProvider, (javax.inject.Provider) userIdProviderImplProvider, provideRepositoryProvider2, provideEventDaoProvider, provideMetricDaoProvider, (javax.inject.Provider) clientContextProviderImplProvider, provideErrorReporterProvider, (javax.inject.Provider) DefaultMetricUpdater_Factory.create(), provideRandomNumberFrom1To100GeneratorProvider, provideDateProvider, coreEngineAbTestGeneratorProvider, provideDeviceArchitectureProvider));
      // The MetricTracker binding is derived from the cached impl provider; RunningDependencies
      // takes the impl provider while the other consumers take this one.
      this.provideMetricTrackerProvider = DoubleCheck.provider(NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory.create(networkModuleParam, provideMetricTrackerImplProvider));
      this.providesBaseUrlProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseUrlFactory.create(networkModuleParam));
      this.providesCdnBaseUrlProvider = DoubleCheck.provider(NetworkModule_ProvidesCdnBaseUrlFactory.create(networkModuleParam));
      // The delay interceptor is unwrapped, so each get() returns what its factory builds on that
      // call; every instance receives the same cached jitter subject and clock.
      this.delayRequestInterceptorProvider = DelayRequestInterceptor_Factory.create(provideJitterSubjectProvider, provideCurrentTimeFuncProvider);
      this.provideDefaultHeadersInterceptorProvider = NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory.create(networkModuleParam, provideUserAgentProviderProvider, providePlatformProvider, providesContextProvider);
      // The main Retrofit needs the metric tracker, so the tracker bindings are assigned just
      // above.
      this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideMoshiProvider, provideCacheProvider, provideMetricTrackerProvider, providesBaseUrlProvider, providesCdnBaseUrlProvider, delayRequestInterceptorProvider, provideDefaultHeadersInterceptorProvider));
      this.provideTpdDaoProvider = DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory.create(provideDatabaseProvider);
      this.thirdPartyDataUsageRecorderProvider = ThirdPartyDataUsageRecorder_Factory.create(provideQueryStatesSubjectProvider, (javax.inject.Provider) configProviderImplProvider, provideErrorReporterProvider, provideTpdDaoProvider, provideLoggerProvider, provideDateProvider);
      this.provideThirdPartyDataApiProvider = DoubleCheck.provider(ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory.create(provideApiProvider));
      // The third-party usage publisher is unwrapped and is read only by RunningDependencies.
      this.thirdPartyDataUsagePublisherProvider = ThirdPartyDataUsagePublisher_Factory.create(provideThirdPartyDataApiProvider, provideTpdDaoProvider, (javax.inject.Provider) networkConnectivityProviderImplProvider, provideNetworkErrorHandlerProvider, provideLoggerProvider);
      this.provideLastActivityTimestampRepositoryRepositoryProvider = DoubleCheck.provider(SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideSessionIdRepositoryProvider = DoubleCheck.provider(SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideUuidProvider = SdkModule_ProvideUuidFactory.create(sdkModuleParam);
      // The session id provider receives the last-activity and session id repositories, user id,
      // config, logger, UUID function and clock.
      this.sessionIdProviderImplProvider = DoubleCheck.provider(SessionIdProviderImpl_Factory.create(provideLastActivityTimestampRepositoryRepositoryProvider, provideSessionIdRepositoryProvider, (javax.inject.Provider) userIdProviderImplProvider, (javax.inject.Provider) configProviderImplProvider, provideLoggerProvider, provideUuidProvider, provideCurrentTimeFuncProvider));
      // The event aggregator receives the event DAO, action recorder and job; its event source
      // binding feeds EventProcessor.
      this.eventAggregatorImplProvider = DoubleCheck.provider(EventAggregatorImpl_Factory.create(provideEventDaoProvider, provideActionRecorderProvider, provideJobProvider));
      this.provideEventSourceProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory.create(eventAggregatorImplProvider));
      this.provideCachedApiProvider = DoubleCheck.provider(NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideMoshiProvider, provideCacheProvider, provideMetricTrackerProvider, providesBaseUrlProvider, providesCdnBaseUrlProvider, delayRequestInterceptorProvider, provideDefaultHeadersInterceptorProvider));
      this.provideContextualInformationApiProvider = DoubleCheck.provider(EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory.create(provideCachedApiProvider));
      // The contextual information impl is unwrapped, and its three mappers are created inline
      // here.
      this.contextualInformationProviderImplProvider = ContextualInformationProviderImpl_Factory.create(provideContextualInformationApiProvider, ContextualInformationMapper_Factory.create(), ContextualInformationRequestMapper_Factory.create(), (javax.inject.Provider) configProviderImplProvider, ContextualFlagMapper_Factory.create());
    }

    /**
     * Fourth wiring step: contextual information binding, event processing, state synchronisers,
     * segment event processing, CDN Retrofit, lookalike data and third-party data providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      // Wraps the unwrapped impl, so one contextual information provider is shared by
      // EventProcessor, the enrichment source and RunningDependencies.
      this.provideContextualInformationProvider = DoubleCheck.provider((Provider) contextualInformationProviderImplProvider);
      // EventProcessor receives the session id provider, metric tracker, aggregator event source,
      // contextual information and logger; its processed-events stream then feeds
      // ProcessedEventHandlerImpl.
      this.eventProcessorProvider = DoubleCheck.provider(EventProcessor_Factory.create((javax.inject.Provider) sessionIdProviderImplProvider, provideMetricTrackerProvider, provideEventSourceProvider, provideContextualInformationProvider, provideLoggerProvider));
      this.provideProcessedEventsProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory.create(eventProcessorProvider));
      this.processedEventHandlerImplProvider = ProcessedEventHandlerImpl_Factory.create(provideLoggerProvider, provideProcessedEventsProvider, provideEventDaoProvider);
      this.bindProcessedEventHandlerProvider = DoubleCheck.provider((Provider) processedEventHandlerImplProvider);
      this.provideLastSentStateRepositoryProvider = DoubleCheck.provider(StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The external state repository is shared between StateSynchroniserImpl and
      // StateSyncManager.
      this.provideExternalStateRepositoryRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, provideRepositoryFactoryProvider));
      this.provideDeviceIdRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, provideRepositoryFactoryProvider));
      // The device id impl is unwrapped and never wrapped later, so each get() by either
      // synchroniser goes back to the factory; every instance receives the same cached device-id
      // repository and UUID function.
      this.deviceIdProviderImplProvider = DeviceIdProviderImpl_Factory.create(provideDeviceIdRepositoryProvider, provideUuidProvider);
      this.provideQueryStateApiProvider = DoubleCheck.provider(NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideApiProvider));
      // StateSynchroniserImpl receives last-sent and external state repositories, device id,
      // config, query-state API, network error handler, metric tracker, IO dispatcher and clock.
      this.stateSynchroniserImplProvider = StateSynchroniserImpl_Factory.create(provideLastSentStateRepositoryProvider, provideExternalStateRepositoryRepositoryProvider, (javax.inject.Provider) deviceIdProviderImplProvider, (javax.inject.Provider) configProviderImplProvider, provideQueryStateApiProvider, provideNetworkErrorHandlerProvider, provideMetricTrackerProvider, provideIoDispatcherProvider, provideCurrentTimeFuncProvider);
      this.bindStateSynchroniserProvider = DoubleCheck.provider((Provider) stateSynchroniserImplProvider);
      this.provideMigratedStateRepositoryRepositoryProvider = DoubleCheck.provider(StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The legacy synchroniser uses the migrated-state repository but the same query-state API
      // and network error handler as the current synchroniser.
      this.legacyStateSynchroniserImplProvider = LegacyStateSynchroniserImpl_Factory.create(provideMigratedStateRepositoryRepositoryProvider, (javax.inject.Provider) deviceIdProviderImplProvider, provideQueryStateApiProvider, provideNetworkErrorHandlerProvider);
      this.bindLegacyStateSynchroniserProvider = DoubleCheck.provider((Provider) legacyStateSynchroniserImplProvider);
      // The transition-event provider is unwrapped; segment event processing is its only consumer.
      this.shouldPublishTransitionEventsProviderImplProvider = ShouldPublishTransitionEventsProviderImpl_Factory.create((javax.inject.Provider) configProviderImplProvider, provideParentCoroutineScopeProvider);
      this.provideSegmentEventSchedulerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory.create());
      // The segment event processor is cached and receives its own scheduler from the state sync
      // module.
      this.segmentEventProcessorImplProvider = DoubleCheck.provider(SegmentEventProcessorImpl_Factory.create(provideEventDaoProvider, (javax.inject.Provider) sessionIdProviderImplProvider, (javax.inject.Provider) clientContextProviderImplProvider, (javax.inject.Provider) configProviderImplProvider, (javax.inject.Provider) shouldPublishTransitionEventsProviderImplProvider, (javax.inject.Provider) eventAggregatorImplProvider, provideLoggerProvider, provideSegmentEventSchedulerProvider));
      // The CDN Retrofit receives Moshi, cache, both base URLs and both interceptors, but not the
      // metric tracker.
      this.provideCdnRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory.create(networkModuleParam, provideMoshiProvider, provideCacheProvider, providesBaseUrlProvider, providesCdnBaseUrlProvider, delayRequestInterceptorProvider, provideDefaultHeadersInterceptorProvider));
      this.provideLookalikeDataApiProvider = DoubleCheck.provider(NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideCdnRetrofitProvider));
      this.provideLookalikeDataRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The lookalike provider receives the workspace id, CDN-based API, session id provider, its
      // repository and the network error handler.
      this.lookalikeDataProviderImplProvider = DoubleCheck.provider(LookalikeDataProviderImpl_Factory.create(provideWorkspaceIdProvider, provideLookalikeDataApiProvider, (javax.inject.Provider) sessionIdProviderImplProvider, provideLookalikeDataRepositoryProvider, provideNetworkErrorHandlerProvider));
      this.provideAudienceMatchingApiProvider = DoubleCheck.provider(ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory.create(provideApiProvider));
      this.provideThirdPartyDataRepositoryProvider = DoubleCheck.provider(ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.thirdPartyDataProviderImplProvider = ThirdPartyDataProviderImpl_Factory.create(provideAudienceMatchingApiProvider, (javax.inject.Provider) sessionIdProviderImplProvider, provideThirdPartyDataRepositoryProvider, provideNetworkErrorHandlerProvider, (javax.inject.Provider) userIdProviderImplProvider);
    }

    /**
     * Fifth wiring step: third-party data processing, identity and alias publishing, engine
     * scheduling, both state sync engines, state migration and the StateSyncManager, then the
     * event API and geo provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.bindThirdPartyDataProviderProvider = DoubleCheck.provider((Provider) thirdPartyDataProviderImplProvider);
      // The third-party event processor is cached because StateSyncManager and the third-party
      // processor must share it.
      this.thirdPartyDataEventProcessorImplProvider = DoubleCheck.provider(ThirdPartyDataEventProcessorImpl_Factory.create(provideEventDaoProvider, (javax.inject.Provider) sessionIdProviderImplProvider, (javax.inject.Provider) clientContextProviderImplProvider, (javax.inject.Provider) configProviderImplProvider, provideErrorReporterProvider));
      this.provideAliasDaoProvider = DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory.create(provideDatabaseProvider);
      // The third-party processor receives config, the wrapped third-party data provider, the
      // event processor and the alias DAO.
      this.thirdPartyDataProcessorImplProvider = ThirdPartyDataProcessorImpl_Factory.create((javax.inject.Provider) configProviderImplProvider, bindThirdPartyDataProviderProvider, (javax.inject.Provider) thirdPartyDataEventProcessorImplProvider, provideAliasDaoProvider);
      this.bindThirdPartyDataProcessorProvider = DoubleCheck.provider((Provider) thirdPartyDataProcessorImplProvider);
      this.provideIdentityApiProvider = DoubleCheck.provider(NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideApiProvider));
      this.provideUserIdRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory.create(sdkModuleParam, provideRepositoryFactoryProvider));
      // FetchingUserIdProviderImpl receives the user id impl without a cast, plus its repository,
      // logger and UUID function; it is cached, so Sdk, AliasPublisher and RunningDependencies
      // share it.
      this.fetchingUserIdProviderImplProvider = DoubleCheck.provider(FetchingUserIdProviderImpl_Factory.create(userIdProviderImplProvider, provideUserIdRepositoryProvider, provideLoggerProvider, provideUuidProvider));
      // AliasPublisher is unwrapped; StateSyncManager takes its provider.
      this.aliasPublisherProvider = AliasPublisher_Factory.create(provideIdentityApiProvider, provideAliasDaoProvider, (Provider) fetchingUserIdProviderImplProvider, provideNetworkErrorHandlerProvider, provideLoggerProvider, provideActionRecorderProvider, provideMainCoroutineScopeProvider);
      this.provideEngineSchedulerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory.create());
      this.providesEngineTrackerProvider = DoubleCheck.provider(SdkModule_ProvidesEngineTrackerFactory.create(sdkModuleParam));
      this.provideMoshiProvider2 = DoubleCheck.provider(StateSyncManagerModule_ProvideMoshi$core_productionNormalReleaseFactory.create());
      this.segmentationResultHelperProvider = SegmentationResultHelper_Factory.create(provideMoshiProvider2);
      this.sdkCoreClientAdapterProvider = SdkCoreClientAdapter_Factory.create(provideMoshiProvider2, segmentationResultHelperProvider, provideLoggerProvider);
      // CoreEngine receives the network Moshi, the engine tracker and the SDK core client adapter,
      // which in turn was built on the state sync Moshi.
      this.coreEngineProvider = CoreEngine_Factory.create(provideMoshiProvider, providesEngineTrackerProvider, sdkCoreClientAdapterProvider);
      // NativeStateSyncEngine receives the network Moshi, engine scheduler, error reporter, logger
      // and engine tracker.
      this.nativeStateSyncEngineProvider = NativeStateSyncEngine_Factory.create(provideMoshiProvider, provideEngineSchedulerProvider, provideErrorReporterProvider, provideLoggerProvider, providesEngineTrackerProvider);
      this.provideStateSyncEngineProvider = StateSyncManagerModule_ProvideStateSyncEngine$core_productionNormalReleaseFactory.create(coreEngineProvider, nativeStateSyncEngineProvider, coreEngineAbTestGeneratorProvider);
      this.provideExportedUserStateRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideExportedUserStateRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      this.provideInternalQueryStatesRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The state migrator and the engine repository manager receive the same two cached
      // repositories, so both work on the same stored exported and internal states.
      this.stateMigratorProvider = DoubleCheck.provider(StateMigrator_Factory.create(provideExportedUserStateRepositoryProvider, provideInternalQueryStatesRepositoryProvider, provideLoggerProvider));
      this.engineRepositoryManagerProvider = DoubleCheck.provider(EngineRepositoryManager_Factory.create(provideExportedUserStateRepositoryProvider, provideInternalQueryStatesRepositoryProvider));
      // StateSyncManager receives the query-state subject, session, script, config, both
      // synchronisers, event and segment processors, lookalike and third-party data, event DAO,
      // alias publisher, external state, connectivity, metrics, logger, scheduler, engine binding,
      // device architecture, migrator and repository manager, so it must come after all of them.
      this.stateSyncManagerProvider = StateSyncManager_Factory.create(provideQueryStatesSubjectProvider, (javax.inject.Provider) sessionIdProviderImplProvider, (javax.inject.Provider) scriptProviderImplProvider, (javax.inject.Provider) configProviderImplProvider, bindStateSynchroniserProvider, bindLegacyStateSynchroniserProvider, eventProcessorProvider, (javax.inject.Provider) segmentEventProcessorImplProvider, (javax.inject.Provider) lookalikeDataProviderImplProvider, bindThirdPartyDataProcessorProvider, (javax.inject.Provider) thirdPartyDataEventProcessorImplProvider, provideEventDaoProvider, aliasPublisherProvider, provideExternalStateRepositoryRepositoryProvider, (javax.inject.Provider) networkConnectivityProviderImplProvider, provideMetricTrackerProvider, provideLoggerProvider, provideEngineSchedulerProvider, provideStateSyncEngineProvider, provideDeviceArchitectureProvider, stateMigratorProvider, engineRepositoryManagerProvider);
      this.bindStateSyncManagerProvider = DoubleCheck.provider((Provider) stateSyncManagerProvider);
      this.provideEventApiProvider = DoubleCheck.provider(NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideApiProvider));
      // The geo provider is unwrapped; it receives the event API and the clock.
      this.geoInformationProviderImplProvider = GeoInformationProviderImpl_Factory.create(provideEventApiProvider, provideCurrentTimeFuncProvider);
    }

    /**
     * Sixth wiring step: geo, Watson and enrichment, event tracking and publishing, metric
     * publishing, alias expiry, event purging, script fetching, error publishing and
     * RunningDependencies.
     */
    @SuppressWarnings("unchecked")
    private void initialize6(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.provideGeoInformationProviderProvider = DoubleCheck.provider((Provider) geoInformationProviderImplProvider);
      this.provideWatsonApiProvider = DoubleCheck.provider(EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory.create(provideCachedApiProvider));
      this.watsonInformationProviderImplProvider = WatsonInformationProviderImpl_Factory.create(provideWatsonApiProvider);
      this.provideWatsonInformationProviderProvider = DoubleCheck.provider((Provider) watsonInformationProviderImplProvider);
      // The enrichment source receives the geo, contextual and Watson providers plus config and
      // the network error handler, and the event enricher is built on it.
      this.enrichmentSourceProvider = EnrichmentSourceProvider_Factory.create(provideGeoInformationProviderProvider, provideContextualInformationProvider, provideWatsonInformationProviderProvider, (javax.inject.Provider) configProviderImplProvider, provideNetworkErrorHandlerProvider);
      this.eventEnricherImplProvider = EventEnricherImpl_Factory.create((javax.inject.Provider) configProviderImplProvider, enrichmentSourceProvider);
      this.provideEventEnricherProvider = DoubleCheck.provider((Provider) eventEnricherImplProvider);
      // EventTrackerImpl receives the session id provider, enricher, event DAO, aggregator,
      // config, error reporter and logger.
      this.eventTrackerImplProvider = EventTrackerImpl_Factory.create((javax.inject.Provider) sessionIdProviderImplProvider, provideEventEnricherProvider, provideEventDaoProvider, (javax.inject.Provider) eventAggregatorImplProvider, (javax.inject.Provider) configProviderImplProvider, provideErrorReporterProvider, provideLoggerProvider);
      // EventPublisher receives the event API, event DAO, network error handler, metric tracker,
      // logger, config, action recorder and main scope.
      this.eventPublisherProvider = EventPublisher_Factory.create(provideEventApiProvider, provideEventDaoProvider, provideNetworkErrorHandlerProvider, provideMetricTrackerProvider, provideLoggerProvider, (javax.inject.Provider) configProviderImplProvider, provideActionRecorderProvider, provideMainCoroutineScopeProvider);
      this.provideMetricApiProvider = DoubleCheck.provider(SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory.create(sdkModuleParam, provideApiProvider));
      this.providesEnableMetricDateTimeProvider = DoubleCheck.provider(SdkModule_ProvidesEnableMetricDateTimeFactory.create(sdkModuleParam));
      // MetricPublisher receives the metric API, metric DAO, network error handler, logger,
      // config, the date-time flag and the platform provider.
      this.metricPublisherProvider = MetricPublisher_Factory.create(provideMetricApiProvider, provideMetricDaoProvider, provideNetworkErrorHandlerProvider, provideLoggerProvider, (javax.inject.Provider) configProviderImplProvider, providesEnableMetricDateTimeProvider, providePlatformProvider);
      this.aliasExpiryHandlerProvider = AliasExpiryHandler_Factory.create(provideAliasDaoProvider, provideLoggerProvider, provideCurrentTimeFuncProvider);
      this.eventPurgerProvider = EventPurger_Factory.create((javax.inject.Provider) userIdProviderImplProvider, provideEventDaoProvider);
      this.provideStateSyncScriptRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory.create(provideRepositoryFactoryProvider));
      // The lazy repository is derived from the state sync script repository cached just above.
      this.provideLazyRepositoryProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory.create(provideStateSyncScriptRepositoryProvider));
      this.provideLazyNetworkErrorHandlerProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory.create(provideNetworkErrorHandlerProvider));
      // The CDN builder receives cache, metric tracker, base URLs and both interceptors, but no
      // Moshi.
      this.provideCdnRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory.create(networkModuleParam, provideCacheProvider, provideMetricTrackerProvider, providesBaseUrlProvider, providesCdnBaseUrlProvider, delayRequestInterceptorProvider, provideDefaultHeadersInterceptorProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory.create(networkModuleParam, provideCdnRetrofitBuilderProvider));
      this.provideScriptApiProvider = DoubleCheck.provider(NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideRetrofitProvider));
      // The script provider function is built from the script API and the A/B generator.
      this.provideScriptProviderProvider = DoubleCheck.provider(StateSyncManagerModule_ProvideScriptProvider$core_productionNormalReleaseFactory.create(provideScriptApiProvider, coreEngineAbTestGeneratorProvider));
      // The script fetcher receives the script impl, workspace id, lazy repository, config, lazy
      // network error handler and script function.
      this.fetchingScriptProvider = DoubleCheck.provider(FetchingScriptProvider_Factory.create(scriptProviderImplProvider, provideWorkspaceIdProvider, provideLazyRepositoryProvider, (javax.inject.Provider) configProviderImplProvider, provideLazyNetworkErrorHandlerProvider, provideScriptProviderProvider));
      this.provideErrorApiProvider = DoubleCheck.provider(NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory.create(networkModuleParam, provideApiProvider));
      this.errorPublisherProvider = ErrorPublisher_Factory.create(provideErrorDaoProvider, provideErrorApiProvider, provideNetworkErrorHandlerProvider, provideLoggerProvider);
      // RunningDependencies receives providers, not instances, for APIs, config, storage,
      // networking, scope, third-party data, sessions, metrics, event handling, state sync,
      // publishers, script and user id fetching and contextual information, plus inline no-op and
      // mapper factories. The client context provider is passed twice.
      this.runningDependenciesProvider = RunningDependencies_Factory.create(provideApiProvider, provideMoshiProvider, (javax.inject.Provider) configProviderImplProvider, provideRepositoryProvider, provideDatabaseProvider, provideLoggerProvider, provideNetworkErrorHandlerProvider, (javax.inject.Provider) clientContextProviderImplProvider, (javax.inject.Provider) clientContextProviderImplProvider, provideActionRecorderProvider, provideParentCoroutineScopeProvider, NoOpClmProvider_Factory.create(), thirdPartyDataUsageRecorderProvider, thirdPartyDataUsagePublisherProvider, sessionIdProviderImplProvider, provideMetricTrackerImplProvider, bindProcessedEventHandlerProvider, bindStateSyncManagerProvider, provideErrorReporterProvider, eventTrackerImplProvider, eventPublisherProvider, metricPublisherProvider, aliasExpiryHandlerProvider, eventPurgerProvider, fetchingScriptProvider, lookalikeDataProviderImplProvider, errorPublisherProvider, (javax.inject.Provider) fetchingUserIdProviderImplProvider, (javax.inject.Provider) eventAggregatorImplProvider, provideContextualInformationProvider, ActivationSegmentsMapper_Factory.create());
    }

    /**
     * Last wiring step: the configuration fetch path, built from the CDN Retrofit made in
     * initialize4 and the Moshi and error reporter made in initialize2.
     */
    @SuppressWarnings("unchecked")
    private void initialize7(final SdkModule sdkModuleParam, final NetworkModule networkModuleParam,
        final ActionRecorderModule actionRecorderModuleParam) {
      this.provideConfigApiProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory.create(provideCdnRetrofitProvider));
      // The organisation id is cached and is used only by the config repository.
      this.provideOrganisationIdProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory.create());
      this.provideRepositoryProvider3 = DoubleCheck.provider(ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory.create(provideOrganisationIdProvider, providesContextProvider, provideMoshiProvider));
      this.provideRepositoryAdapterProvider = DoubleCheck.provider(ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory.create(provideMoshiProvider, provideErrorReporterProvider, provideRepositoryProvider3));
      // ConfigRepository is unwrapped; FetchingConfigProvider receives its provider together with
      // the config API and repository adapter.
      this.configRepositoryProvider = ConfigRepository_Factory.create(provideConfigApiProvider, provideRepositoryAdapterProvider);
      // FetchingConfigProvider receives the uncast ConfigProviderImpl provider, the same cached
      // instance that injectSdk puts into Sdk.
      this.fetchingConfigProvider = DoubleCheck.provider(FetchingConfigProvider_Factory.create(configProviderImplProvider, provideWorkspaceIdProvider, configRepositoryProvider, provideLoggerProvider, provideNetworkErrorHandlerProvider));
    }

    @Override
    public void inject(Sdk sdk) {
      // Delegates to injectSdk; the returned Sdk is the same instance passed in.
      injectSdk(sdk);
    }

    /**
     * Sets the Sdk's members one by one. Most values come from cached providers, so repeated
     * injection reuses them, but the jitter producer, the SDK-enabled provider, the metric updater
     * and the RunningDependencies Lazy are new on each call. Network error handling, config
     * fetching and user id fetching are created eagerly here, while RunningDependencies is
     * deferred.
     */
    private Sdk injectSdk(Sdk instance) {
      Sdk_MembersInjector.injectSdkScope(instance, provideParentCoroutineScopeProvider.get());
      Sdk_MembersInjector.injectDebugActionRecorder(instance, provideActionRecorderProvider.get());
      Sdk_MembersInjector.injectNetworkErrorHandler(instance, provideNetworkErrorHandlerProvider.get());
      Sdk_MembersInjector.injectConfigProvider(instance, configProviderImplProvider.get());
      // A new producer for each injection, all sharing the cached jitter subject.
      Sdk_MembersInjector.injectJitterEndTimeProducer(instance, jitterEndTimeProducer());
      Sdk_MembersInjector.injectDebugActionProvider(instance, provideActionProvider.get());
      // A new SdkEnabledProvider for each injection, built from the same cached strings.
      Sdk_MembersInjector.injectSdkEnabledProvider(instance, sdkEnabledProvider());
      Sdk_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
      Sdk_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      Sdk_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      Sdk_MembersInjector.injectClientContextProvider(instance, clientContextProviderImplProvider.get());
      // Created with new for each injection, separate from the updater the metric tracker factory
      // receives.
      Sdk_MembersInjector.injectMetricUpdater(instance, new DefaultMetricUpdater());
      // DoubleCheck.lazy builds RunningDependencies on the first Lazy.get() and caches it inside
      // that Lazy; since the provider is unwrapped, a second injection gets a new Lazy and a new
      // RunningDependencies.
      Sdk_MembersInjector.injectRunningDependencies(instance, DoubleCheck.lazy(runningDependenciesProvider));
      Sdk_MembersInjector.injectFetchingConfigProvider(instance, fetchingConfigProvider.get());
      Sdk_MembersInjector.injectFetchingUserIdProviderImpl(instance, fetchingUserIdProviderImplProvider.get());
      return instance;
    }
  }

  /**
   * Collects the three required modules; build() fails unless every one of them has been set.
   */
  public static final class Builder {
    private SdkModule sdkModule;

    private NetworkModule networkModule;

    private ActionRecorderModule actionRecorderModule;

    private Builder() {
    }

    /**
     * A null module throws at once from checkNotNull instead of surfacing later inside build().
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder actionRecorderModule(ActionRecorderModule actionRecorderModule) {
      this.actionRecorderModule = Preconditions.checkNotNull(actionRecorderModule);
      return this;
    }

    /**
     * Checks the module for null and then drops it; nothing in this component reads it.
     */
    @Deprecated
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    /**
     * Each required module is checked with checkBuilderRequirement, which throws if it was never
     * set; every successful call builds a new component with its own cached instances.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(actionRecorderModule, ActionRecorderModule.class);
      return new SdkComponentImpl(sdkModule, networkModule, actionRecorderModule);
    }
  }
}
