/*
 * Deletes aliases from the alias table when the earliest stored expiry time arrives. Every new
 * alias list, with consecutive duplicates dropped, replaces the pending timer through switchMap
 * with one aimed at the soonest non-null expiry. When that timer fires, all aliases expiring at
 * that exact millisecond are deleted and logged.
 */
package com.welredor.android.identify

import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class AliasExpiryHandler @Inject constructor(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long // epoch millis
) {
    fun run(): Completable = dao.aliases()
        .distinctUntilChanged()
        .switchMap {
            it.asSequence()
                .mapNotNull { entity -> entity.expiry?.time }
                .minOrNull()
                ?.let { nextExpiry ->
                    Flowable.timer(nextExpiry - currentTimeFunc(), TimeUnit.MILLISECONDS)
                        .map { nextExpiry }
                } ?: Flowable.empty()
        }
        .doOnNext { nextExpiry ->
            val deletedAliases = dao.deleteAliasesExpiringAt(nextExpiry)

            logger.i { "Aliases deleted due to expiry: ${deletedAliases.joinToString()}" }
        }
        .doOnError { logger.e(it) { "Error while handling alias expiry" } }
        .subscribeOn(Schedulers.io())
        .ignoreElements()
}
