package com.welredor.android.common

import arrow.core.None
import arrow.core.Some
import arrow.core.none

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger

object Completables {
    /**
     * Similar to [Completable.mergeArray] except it avoids a race between completion and error
     * being delivered by the downstream first
     */
    fun safeMergeArray(vararg sources: Completable): Completable {
        // Counts down once per emitted result. The stream stops when the last source completes.
        val remaining = AtomicInteger(sources.size)
        // Each source becomes a Single of None on completion or Some(error) on failure, so errors
        // travel as values. With no sources the merge completes at once.
        return Single.merge(
            sources.map { it.toSingleDefault(none<Throwable>()).onErrorReturn(::Some) }
        ).takeUntil { remaining.decrementAndGet() == 0 && it is None }
            .flatMapCompletable { maybeThrowable ->
                when (maybeThrowable) {
                    None -> Completable.complete()
                    is Some -> Completable.error(maybeThrowable.value)
                }
            }
    }
}
