/*
 * Records an error only while the number of errors in a recent time window is below a configured
 * quota. The SDK configuration is read first. Its quota period is turned into a cutoff date using
 * the injected clock. The error, cutoff and limit then go to the DAO in one call, and the result
 * is folded into an Either of failure or Unit.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.rx2.awaitFirstOrElse
import java.util.Date
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class ErrorRecorderImpl @Inject constructor(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) : ErrorRecorder {

    override suspend fun recordError(error: ErrorEntity): Either<ErrorRecorder.RecordErrorFailure, Unit> =
        try {
            val sdkConfiguration = configProvider.getConfiguration()
                .awaitFirstOrElse { throw NoSuchElementException("Missing SDK configuration") }
            // For example, a clock of 1,000,000 ms and a 60 s period give 60,000 ms, so the cutoff
            // is 940,000 ms.
            val minimumCreatedAt = Date(
                currentTimeFunc() - TimeUnit.MILLISECONDS.convert(
                    sdkConfiguration.errorQuotaPeriodInSeconds,
                    TimeUnit.SECONDS
                )
            )

            errorDao.cullAndAttemptToReportError(
                error = error,
                minimumCreationDate = minimumCreatedAt,
                quotaLimit = sdkConfiguration.errorQuotaLimit
            ).right()
        } catch (throwable: Throwable) {
            // Fatal throwables are rethrown; all others become a Left and then Other.
            throwable.nonFatalOrThrow().left()
        }.mapLeft {
            ErrorRecorder.RecordErrorFailure.Other(it)
        }.flatMap {
            // A null DAO result means the quota was reached; any non-null result counts as
            // recorded.
            if (it != null) {
                Unit.right()
            } else {
                ErrorRecorder.RecordErrorFailure.ErrorQuotaReached.left()
            }
        }
}
