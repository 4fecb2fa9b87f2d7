/*
 * A Dagger factory that builds RunningDependencies from 31 injected providers. The constructor and
 * create only store the providers. get asks each provider for its value and passes the results, in
 * one fixed order, to newInstance, which calls the RunningDependencies constructor. Nothing is
 * cached here, so whether repeated get calls share objects depends on how each provider is bound.
 */
package com.welredor.android.internal;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.activations.ActivationSegmentsMapper;
import com.welredor.android.classificationmodels.NoOpClmProvider;
import com.welredor.android.common.Repository;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.context.ClientContextRecorder;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.engine.EngineManager;
import com.welredor.android.engine.FetchingScriptProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualInformationProvider;
import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.EventPublisher;
import com.welredor.android.event.EventPurger;
import com.welredor.android.event.ProcessedEventHandler;
import com.welredor.android.event.SessionIdProviderImpl;
import com.welredor.android.identify.AliasExpiryHandler;
import com.welredor.android.identify.UserIdStorage;
import com.welredor.android.internal.errorreporting.ErrorPublisher;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.metrics.MetricPublisher;
import com.welredor.android.metrics.MetricTrackerImpl;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

/**
 * Holds one Provider per RunningDependencies constructor parameter, with field order matching
 * parameter order. Adding a dependency means adding a field, a constructor and create parameter,
 * and an argument in get and newInstance, all at the same position.
 */
public final class RunningDependencies_Factory implements Factory<RunningDependencies> {
  /**
   * Supplies the first argument, the Retrofit instance passed as apiRetrofit.
   */
  private final Provider<Retrofit> apiRetrofitProvider;

  /**
   * Supplies the second argument, a Moshi instance.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the third argument, the ConfigProvider.
   */
  private final Provider<ConfigProvider> configProvider;

  /**
   * Supplies the fourth argument, the Repository from the common package.
   */
  private final Provider<Repository> repositoryProvider;

  /**
   * Supplies the fifth argument, the database from the common.room package.
   */
  private final Provider<WelredorDb> databaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the seventh argument, the NetworkErrorHandler.
   */
  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  /**
   * Supplies the eighth argument; it is distinct from clientContextRecorderProvider, which
   * supplies the ninth.
   */
  private final Provider<ClientContextProvider> clientContextProvider;

  private final Provider<ClientContextRecorder> clientContextRecorderProvider;

  private final Provider<DebugActionRecorder> debugActionRecorderProvider;

  /**
   * Supplies the eleventh argument, a Kotlin CoroutineScope passed under the name sdkScope.
   */
  private final Provider<CoroutineScope> sdkScopeProvider;

  /**
   * Supplies the twelfth argument and asks for the concrete NoOpClmProvider class rather than a
   * broader type.
   */
  private final Provider<NoOpClmProvider> noOpClmProvider;

  /**
   * Supplies the thirteenth argument; together with the next field it is the recorder and
   * publisher pair for third-party data usage.
   */
  private final Provider<ThirdPartyDataUsageRecorder> tpdUsageRecorderProvider;

  private final Provider<ThirdPartyDataUsagePublisher> tpdUsagePublisherProvider;

  /**
   * Supplies the fifteenth argument. Like metricTrackerProvider, eventTrackerImplProvider and
   * lookalikeProvider, it binds an implementation class directly, so a different implementation
   * cannot be swapped in through this factory.
   */
  private final Provider<SessionIdProviderImpl> sessionIdProvider;

  private final Provider<MetricTrackerImpl> metricTrackerProvider;

  private final Provider<ProcessedEventHandler> processedEventHandlerProvider;

  /**
   * Supplies the eighteenth argument, the EngineManager, which newInstance passes as engine.
   */
  private final Provider<EngineManager> engineProvider;

  /**
   * Supplies the nineteenth argument; errorPublisherProvider, a separate type, supplies the
   * twenty-seventh.
   */
  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<EventTrackerImpl> eventTrackerImplProvider;

  private final Provider<EventPublisher> eventPublisherProvider;

  private final Provider<MetricPublisher> metricPublisherProvider;

  private final Provider<AliasExpiryHandler> aliasExpiryHandlerProvider;

  private final Provider<EventPurger> eventPurgerProvider;

  /**
   * Supplies the twenty-fifth argument, a FetchingScriptProvider passed as scriptProvider.
   */
  private final Provider<FetchingScriptProvider> scriptProvider;

  private final Provider<LookalikeDataProviderImpl> lookalikeProvider;

  private final Provider<ErrorPublisher> errorPublisherProvider;

  /**
   * Supplies the twenty-eighth argument, the UserIdStorage.
   */
  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<EventAggregator> eventAggregatorProvider;

  private final Provider<ContextualInformationProvider> contextualInformationProvider;

  /**
   * Supplies the thirty-first and last argument, so it closes every argument list in this class.
   */
  private final Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider;

  /**
   * Stores each provider without calling get, so no dependency is created until get runs.
   */
  public RunningDependencies_Factory(Provider<Retrofit> apiRetrofitProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigProvider> configProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> databaseProvider,
      Provider<Logger> loggerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ClientContextRecorder> clientContextRecorderProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<NoOpClmProvider> noOpClmProvider,
      Provider<ThirdPartyDataUsageRecorder> tpdUsageRecorderProvider,
      Provider<ThirdPartyDataUsagePublisher> tpdUsagePublisherProvider,
      Provider<SessionIdProviderImpl> sessionIdProvider,
      Provider<MetricTrackerImpl> metricTrackerProvider,
      Provider<ProcessedEventHandler> processedEventHandlerProvider,
      Provider<EngineManager> engineProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventTrackerImpl> eventTrackerImplProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<MetricPublisher> metricPublisherProvider,
      Provider<AliasExpiryHandler> aliasExpiryHandlerProvider,
      Provider<EventPurger> eventPurgerProvider,
      Provider<FetchingScriptProvider> scriptProvider,
      Provider<LookalikeDataProviderImpl> lookalikeProvider,
      Provider<ErrorPublisher> errorPublisherProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ContextualInformationProvider> contextualInformationProvider,
      Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider) {
    this.apiRetrofitProvider = apiRetrofitProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.clientContextProvider = clientContextProvider;
    this.clientContextRecorderProvider = clientContextRecorderProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.sdkScopeProvider = sdkScopeProvider;
    this.noOpClmProvider = noOpClmProvider;
    this.tpdUsageRecorderProvider = tpdUsageRecorderProvider;
    this.tpdUsagePublisherProvider = tpdUsagePublisherProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.processedEventHandlerProvider = processedEventHandlerProvider;
    this.engineProvider = engineProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.eventTrackerImplProvider = eventTrackerImplProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.metricPublisherProvider = metricPublisherProvider;
    this.aliasExpiryHandlerProvider = aliasExpiryHandlerProvider;
    this.eventPurgerProvider = eventPurgerProvider;
    this.scriptProvider = scriptProvider;
    this.lookalikeProvider = lookalikeProvider;
    this.errorPublisherProvider = errorPublisherProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.contextualInformationProvider = contextualInformationProvider;
    this.activationSegmentsMapperProvider = activationSegmentsMapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order. If one
   * throws, construction stops and the later providers are never asked.
   */
  @Override
  public RunningDependencies get() {
    // Each value comes straight from its provider's get and goes to the matching newInstance
    // parameter, with no null checks in between.
    return newInstance(apiRetrofitProvider.get(), moshiProvider.get(), configProvider.get(), repositoryProvider.get(), databaseProvider.get(), loggerProvider.get(), networkErrorHandlerProvider.get(), clientContextProvider.get(), clientContextRecorderProvider.get(), debugActionRecorderProvider.get(), sdkScopeProvider.get(), noOpClmProvider.get(), tpdUsageRecorderProvider.get(), tpdUsagePublisherProvider.get(), sessionIdProvider.get(), metricTrackerProvider.get(), processedEventHandlerProvider.get(), engineProvider.get(), errorReporterProvider.get(), eventTrackerImplProvider.get(), eventPublisherProvider.get(), metricPublisherProvider.get(), aliasExpiryHandlerProvider.get(), eventPurgerProvider.get(), scriptProvider.get(), lookalikeProvider.get(), errorPublisherProvider.get(), userIdStorageProvider.get(), eventAggregatorProvider.get(), contextualInformationProvider.get(), activationSegmentsMapperProvider.get());
  }

  /**
   * The static counterpart of the constructor, with the same parameter order; it adds no checks
   * and returns a new factory on each call.
   */
  public static RunningDependencies_Factory create(Provider<Retrofit> apiRetrofitProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigProvider> configProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> databaseProvider,
      Provider<Logger> loggerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ClientContextRecorder> clientContextRecorderProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<NoOpClmProvider> noOpClmProvider,
      Provider<ThirdPartyDataUsageRecorder> tpdUsageRecorderProvider,
      Provider<ThirdPartyDataUsagePublisher> tpdUsagePublisherProvider,
      Provider<SessionIdProviderImpl> sessionIdProvider,
      Provider<MetricTrackerImpl> metricTrackerProvider,
      Provider<ProcessedEventHandler> processedEventHandlerProvider,
      Provider<EngineManager> engineProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventTrackerImpl> eventTrackerImplProvider,
      Provider<EventPublisher> eventPublisherProvider,
      Provider<MetricPublisher> metricPublisherProvider,
      Provider<AliasExpiryHandler> aliasExpiryHandlerProvider,
      Provider<EventPurger> eventPurgerProvider,
      Provider<FetchingScriptProvider> scriptProvider,
      Provider<LookalikeDataProviderImpl> lookalikeProvider,
      Provider<ErrorPublisher> errorPublisherProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ContextualInformationProvider> contextualInformationProvider,
      Provider<ActivationSegmentsMapper> activationSegmentsMapperProvider) {
    return new RunningDependencies_Factory(apiRetrofitProvider, moshiProvider, configProvider, repositoryProvider, databaseProvider, loggerProvider, networkErrorHandlerProvider, clientContextProvider, clientContextRecorderProvider, debugActionRecorderProvider, sdkScopeProvider, noOpClmProvider, tpdUsageRecorderProvider, tpdUsagePublisherProvider, sessionIdProvider, metricTrackerProvider, processedEventHandlerProvider, engineProvider, errorReporterProvider, eventTrackerImplProvider, eventPublisherProvider, metricPublisherProvider, aliasExpiryHandlerProvider, eventPurgerProvider, scriptProvider, lookalikeProvider, errorPublisherProvider, userIdStorageProvider, eventAggregatorProvider, contextualInformationProvider, activationSegmentsMapperProvider);
  }

  /**
   * Builds RunningDependencies from values that are already resolved, so a caller can skip the
   * providers entirely. Parameters are passed on by position, so their order must match the
   * RunningDependencies constructor.
   */
  public static RunningDependencies newInstance(Retrofit apiRetrofit, Moshi moshi,
      ConfigProvider configProvider, Repository repository, WelredorDb database, Logger logger,
      NetworkErrorHandler networkErrorHandler, ClientContextProvider clientContextProvider,
      ClientContextRecorder clientContextRecorder, DebugActionRecorder debugActionRecorder,
      CoroutineScope sdkScope, NoOpClmProvider noOpClmProvider,
      ThirdPartyDataUsageRecorder tpdUsageRecorder,
      ThirdPartyDataUsagePublisher tpdUsagePublisher, SessionIdProviderImpl sessionIdProvider,
      MetricTrackerImpl metricTracker, ProcessedEventHandler processedEventHandler,
      EngineManager engine, ErrorReporter errorReporter, EventTrackerImpl eventTrackerImpl,
      EventPublisher eventPublisher, MetricPublisher metricPublisher,
      AliasExpiryHandler aliasExpiryHandler, EventPurger eventPurger,
      FetchingScriptProvider scriptProvider, LookalikeDataProviderImpl lookalikeProvider,
      ErrorPublisher errorPublisher, UserIdStorage userIdStorage, EventAggregator eventAggregator,
      ContextualInformationProvider contextualInformationProvider,
      ActivationSegmentsMapper activationSegmentsMapper) {
    // Each call creates a new RunningDependencies; any sharing comes only from the arguments
    // given.
    return new RunningDependencies(apiRetrofit, moshi, configProvider, repository, database, logger, networkErrorHandler, clientContextProvider, clientContextRecorder, debugActionRecorder, sdkScope, noOpClmProvider, tpdUsageRecorder, tpdUsagePublisher, sessionIdProvider, metricTracker, processedEventHandler, engine, errorReporter, eventTrackerImpl, eventPublisher, metricPublisher, aliasExpiryHandler, eventPurger, scriptProvider, lookalikeProvider, errorPublisher, userIdStorage, eventAggregator, contextualInformationProvider, activationSegmentsMapper);
  }
}
