/*
 * Turns a message and optional throwable into an ErrorEntity and stores it through ErrorRecorder
 * on a background coroutine, so report returns at once. The call time is captured first. The job
 * then reads the script version with a five-second limit, adds platform, user, host app and device
 * details, and records the entity. An atomic flag allows one job at a time, and recorder outcomes
 * and failures are only logged.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.context.PlatformProvider
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout

internal class ErrorReporterImpl @Inject constructor(
    private val errorRecorder: ErrorRecorder,
    private val userIdProvider: UserIdProvider,
    @Named("default") private val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    @Named("packageName") private val appId: String?,
    @Named("appVersionName") private val appVersion: String?,
    @Named("manufacturer") private val manufacturer: String?,
    @Named("buildType") private val osVersion: String?,
    private val logger: Logger,
    @Named("childScope") private val coroutineScope: CoroutineScope,
    @Named("io") private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {

    /**
     * Set by a successful compareAndSet in report and cleared in the launched job's finally block;
     * while it is true, new reports are dropped, not queued.
     */
    private val isReporting = AtomicBoolean(false)

    override fun report(message: String, throwable: Throwable?) {
        // Only one report runs at a time; calls made while one is in progress are dropped.
        if (isReporting.compareAndSet(false, true).not()) return

        // Taken before launching so the stored time is the moment of the call, not when the
        // background job runs.
        val timeStamp = Date(currentTimeFunc.invoke())
        coroutineScope.launch(dispatcher) {
            try {
                val jsVersion = try {
                    // Failures become short labels: a stream error becomes its class name, an
                    // empty stream gives "Not available", and a timeout or other throw is caught
                    // below. A full match of the header regex keeps only its last group value, and
                    // the text is cut to 100 characters.
                    withTimeout(5000L) {
                        val script = scriptProvider.script.onErrorReturn {
                            "Error: ${it::class.qualifiedName}"
                        }.awaitFirstOrElse { "Not available" }
                        (SCRIPT_HEADER_REGEX.matchEntire(script)?.groupValues?.last() ?: script).take(100)
                    }
                } catch (e: Throwable) {
                    "Error: ${e::class.qualifiedName}"
                }

                // The message is cut to 10240 characters, and a missing manufacturer or OS value
                // is replaced by a fixed placeholder.
                val error = ErrorEntity(
                    platform = platformProvider.getPlatform(),
                    errorTimestamp = timeStamp,
                    userId = userIdProvider.userId(),
                    errorDescription = message.take(10240),
                    throwableStacktrace = throwable?.stackTraceToString(),
                    hostApp = HostApp(appId, appVersion),
                    sdkVersion = "v1.11.3",
                    hostDeviceModel = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})",
                    jsVersion = jsVersion
                )

                when (val result = errorRecorder.recordError(error)) {
                    is Either.Right -> logger.d { "Error successfully added to database" }
                    is Either.Left -> when (val failure = result.value) {
                        ErrorRecorder.RecordErrorFailure.ErrorQuotaReached ->
                            logger.e(throwable) { "Could not add error, error quota reached" }
                        is ErrorRecorder.RecordErrorFailure.Other ->
                            logger.e(throwable) { "Could not add error to table: ${failure.e}" }
                    }
                }
            } catch (e: Throwable) {
                logger.e(throwable) { "Could not report error due to: $e" }
            } finally {
                // Runs on success and on any throw, so a failed job never blocks later reports.
                isReporting.set(false)
            }
        }
    }
}
