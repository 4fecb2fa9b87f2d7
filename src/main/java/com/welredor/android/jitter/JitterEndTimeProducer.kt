package com.welredor.android.jitter

import com.welredor.android.JitterDistributor
import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

/**
 * This is responsible for producing the jitter end time and publishing it to [subject].
 *
 * @param subject The subject that receives the end time
 * @param configProvider The config provider the jitter value is derived from
 * @param errorReporter The error reporter required to notify of jitter errors
 * @param jitterDistributor The jitter distributor used to determine the jitter value
 * @param currentTimeFunc A local function to get the current time
 */
internal class JitterEndTimeProducer @Inject constructor(
    @Named("jitterTimeEnd") private val subject: BehaviorSubject<Long>,
    private val configProvider: ConfigProvider,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: JitterDistributor,
    private val currentTimeFunc: () -> Long
) {
    /**
     * Initialise the jitter producer from the first configuration, falling back to no jitter on errors or timeout
     */
    suspend fun initialise() {
        // catch sits after timeout, so a wait past 5 seconds or any upstream error is reported and
        // replaced by 0 (no jitter). mapEndTime follows catch, so the fallback still yields an end
        // time. first() takes one value and cancels the rest, so later configurations are ignored.
        configProvider.getConfigurationFlow()
            .mapConfigurationToTime()
            .mapJitter(jitterDistributor)
            .timeout(5000L.milliseconds)
            .catch {
                errorReporter.report("Error getting jitter value", it)
                emit(0)
            }
            .mapEndTime(currentTimeFunc)
            .first()
            .let(subject::onNext)
    }
}
