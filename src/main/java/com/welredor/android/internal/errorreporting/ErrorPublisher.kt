/*
 * Uploads locally stored errors that are not yet published, then marks them published in the local
 * store. The DAO's flow of unpublished batches has its empty batches dropped, is logged, and each
 * batch is sent through the API before its ids are marked. Any failure ends the collection and is
 * logged unless it is a cancellation.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import kotlinx.coroutines.flow.filter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named

internal class ErrorPublisher @Inject constructor(
    val dao: ErrorDao,
    val api: ErrorsApi,
    @param:Named("default") val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {

    /**
     * Returns only once the collection ends or throws; exceptions never propagate to the caller.
     */
    suspend fun publish() {
        try {

            dao.unpublishedErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect { errors ->
                    // Send the pending errors, then mark them as published
                    api.reportErrors(errors)
                    // Marking runs only after reportErrors returns, so a failed upload leaves the
                    // batch unpublished.
                    dao.setPublished(errors.map { it.id })
                }
        } catch (e: Exception) {
            // Cancellation is swallowed without logging, so publish returns normally instead of
            // rethrowing.
            if (e !is CancellationException) {
                logger.e(e) { "Error publishing errors" }
            }
        }
    }
}
