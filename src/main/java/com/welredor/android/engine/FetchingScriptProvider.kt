/*
 * Keeps the engine's JavaScript up to date: it pushes a script into scriptProvider.scriptSubject
 * once at start, then again whenever polling fetches a different one. run first tries a network
 * fetch, falling back to the trimmed copy cached in repository, then polls at the configured
 * interval. getScript is the single place that updates maybeScript and the repository, so both
 * always agree.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.common.ContinuousTask
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Suppress("TooManyFunctions")
@Singleton
internal class FetchingScriptProvider @Inject constructor(
    val scriptProvider: ScriptProviderImpl,
    @Named("workspaceId") private val workspaceId: String,
    @Named("lazySyncScriptRepository") private val repository: NamedRepositoryAdapter<String>,
    private val configProvider: ConfigProvider,
    @Named("lazyNetworkErrorHandler") private val networkErrorHandler: NetworkErrorHandler,
    @Named("scriptProvider") private val remoteScriptProvider: (workspaceId: String) -> Single<String>
) : ContinuousTask {
    /**
     * Trimmed cached script, read once at construction; None when the repository is empty.
     */
    private var maybeScript: Option<String> = repository.get()?.trim().toOption()

    override fun run(): Completable {
        // Polling starts only after the initial refresh ends, so it sees any script that refresh
        // stored; distinctUntilChanged drops the same text fetched twice.
        return Observable
            .concatArray(
                refreshScriptFromNetwork().toObservable(),
                pollForScript()
            )
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .doOnNext { scriptProvider.scriptSubject.onNext(it) }
            .ignoreElements()
    }

    private fun refreshScriptFromNetwork(): Maybe<String> {
        // On failure this emits the cached script, or completes empty without one, so polling
        // still starts.
        return getScript()
            .toMaybe()
            .onErrorResumeNext { _: Throwable -> getScriptFromCache() }
    }

    private fun getScriptFromCache(): Maybe<String> {
        return maybeScript.fold({ Maybe.empty() }, { Maybe.just(it) })
    }

    private fun pollForScript(): Observable<String> {
        // switchMap drops the old timer on each new configuration, restarting polling at the new
        // period.
        return configProvider.getConfiguration()
            .map { config -> config.javaScriptRetrievalInSeconds }
            .switchMap { timeInSeconds ->
                // Without a cached script the first poll happens immediately
                when (maybeScript) {
                    is None -> Observable.interval(0, timeInSeconds, TimeUnit.SECONDS)
                    is Some -> Observable.interval(timeInSeconds, TimeUnit.SECONDS)
                }
                    .switchMapMaybe {
                        // Errors are retried once connected, then swallowed, so a failed poll
                        // never ends the stream; a newer tick cancels an unfinished fetch.
                        getScript()
                            .compose(networkErrorHandler.retryWhenConnected())
                            .toMaybe()
                            .onErrorComplete()
                    }
            }
    }

    private fun getScript(): Single<String> {
        return remoteScriptProvider
            .invoke(workspaceId)
            .map { it.trim() }
            .compose(networkErrorHandler.logError { "Error retrieving script" })
            .doOnSuccess { script ->
                val unchangedScript = when (val previous = maybeScript) {
                    is Some -> if (previous.value == script) Some(previous.value) else None
                    else -> None
                }

                when (unchangedScript) {
                    is None -> {
                        repository.store(script)
                        maybeScript = script.toOption()
                    }

                    is Some -> Unit
                }
            }
    }
}
