/*
 * Keeps fetching the SDK configuration for one workspace and publishes each new value to
 * ConfigProviderImpl's subject and state flow. The first fetch starts at once. Each response's
 * javaScriptRetrievalInSeconds is fed back through a subject to time the next fetch. Network
 * failures are retried once connected, and any other error falls back to the last published
 * configuration. If nothing has been published yet, the error ends the stream.
 */
package com.welredor.android.config

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some

import com.welredor.android.common.ContinuousTask
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class FetchingConfigProvider @Inject constructor(
    private val configProviderImpl: ConfigProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    private val configRepository: ConfigRepository,
    private val logger: Logger,
    @Named("default") private val networkErrorHandler: NetworkErrorHandler
) : ContinuousTask {
    override fun run(): Completable {
        // This is the feedback loop. Each value becomes the delay before the next fetch, and
        // switchMap drops any pending timer. For example, a response with 300 schedules the next
        // fetch 300 seconds later.
        val javaScriptRefreshInterval = PublishSubject.create<Long>()
        // Local to each run() call, so each subscription keeps its own fallback value.
        var lastEmittedConfiguration: Option<SdkConfiguration> = None

        return javaScriptRefreshInterval
            // Load and emit the first value immediately
            .startWith(0L)
            .switchMap { delayInSeconds ->
                Observable.timer(delayInSeconds, TimeUnit.SECONDS)
                    .switchMapSingle {
                        // defer makes each timer tick call the repository again.
                        Single.defer { configRepository.getConfiguration(workspaceId) }
                            .printDeveloperMessageOnError(logger, "fetching configuration")
                            .printDeveloperMessageOnSuccess(logger) { "Fetched configuration information" }
                            .compose(networkErrorHandler.retryWhenConnected())
                            // Use last emitted on error
                            .onErrorResumeNext { throwable ->
                                useLastEmittedOnError(lastEmittedConfiguration, throwable)
                            }
                    }
            }
            .doOnNext {
                // Every time a new response comes back, emit the javascript refresh interval to schedule next retrieval
                javaScriptRefreshInterval.onNext(it.javaScriptRetrievalInSeconds)
            }
            .distinctUntilChanged()
            .doOnNext {
                // Only configurations that differ from the previous one get here. The interval is
                // pushed for every response, so polling goes on even when nothing has changed.
                configProviderImpl.configurationSubject.onNext(it)
                configProviderImpl.configurationStateFlow.tryEmit(it)
                // Recorded after publishing, so that a later fetch error resumes with this value.
                lastEmittedConfiguration = it.some()
            }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
    }

    fun clearConfig() = configRepository.clear(workspaceId)

    /**
     * The fallback value also pushes its interval again, which reschedules the fetch.
     * distinctUntilChanged then keeps it from being published twice.
     */
    private fun useLastEmittedOnError(
        lastEmittedConfiguration: Option<SdkConfiguration>,
        throwable: Throwable
    ): Single<SdkConfiguration> = when (lastEmittedConfiguration) {
        is Some -> Single.just(lastEmittedConfiguration.value)
        // With no earlier value, the error ends the Completable from run().
        None -> Single.error(throwable)
    }
}
