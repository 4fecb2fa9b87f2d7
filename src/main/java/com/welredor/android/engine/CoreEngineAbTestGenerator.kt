/*
 * Decides whether the core engine is used, by an A/B roll that is persisted so the same SDK
 * version and percentage give the same answer across launches. The constructor seeds an in-memory
 * cached flag from the stored version, percentage and result, then collects configuration updates
 * in the SDK scope and re-evaluates on each distinct test setting. Reads of useCoreEngine wait
 * briefly for the current configuration and evaluate it, falling back to the cached flag when none
 * arrives. All evaluation goes through one synchronized method that reads and writes the three
 * repositories.
 */
package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Singleton
internal class CoreEngineAbTestGenerator @Inject constructor(
    private val configProvider: ConfigProvider,
    @Named("random1To100") private val randomNumberFrom1To100Generator: () -> Int,
    @Named("sdkScope") private val scope: CoroutineScope,
    @Named("coreEngineAbTestVersionRepository") private val versionRepository: NamedRepositoryAdapter<String>,
    @Named("coreEngineAbTestPercentageRepository") private val percentageRepository: NamedRepositoryAdapter<Int>,
    @Named("coreEngineAbTestResultRepository") private val resultRepository: NamedRepositoryAdapter<Boolean>,
    @Named("sdkVersion") private val sdkVersion: String
) {

    /**
     * Last known decision, read when the configuration cannot be fetched in time; it stays false
     * until disk state or a config evaluation sets it.
     */
    private val useCoreEngineCached: AtomicBoolean = AtomicBoolean(false)

    init {
        // Determine starting state from disk
        val previousVersion = versionRepository.get()
        val previousPercentage = percentageRepository.get()

        // The stored result is used only if it was rolled for the running SDK version; a missing
        // or negative percentage leaves the flag false.
        if (previousPercentage != null &&
            previousPercentage >= 0 &&
            previousVersion == sdkVersion
        ) {
            // Make our result represent the previous disk state
            val result = resultRepository.get()
            useCoreEngineCached.set(result ?: false)
        }

        // distinctUntilChanged keeps repeated identical test settings from re-running the
        // evaluation.
        configProvider.configurationFlow
            .map { it.coreEngineAbTest }
            .distinctUntilChanged()
            .onEach {
                // Evaluate the new config and cache the result
                useCoreEngineCached.set(shouldUseCoreEngine(it))
            }
            .launchIn(scope)
    }

    /**
     * Synchronized so the collector and the getter cannot both miss the stored state, each roll,
     * and overwrite each other's stored result.
     */
    @Synchronized
    private fun shouldUseCoreEngine(coreEngineAbTest: SdkConfiguration.CoreEngineAbTest): Boolean {
        val result = when {
            sdkVersion != coreEngineAbTest.version -> false // Handle case of version mismatch
            coreEngineAbTest.version.isEmpty() -> false // An empty version disables the test
            else -> {
                // Check if we evaluated this before
                val previousPercentage = percentageRepository.get()
                val previousVersion = versionRepository.get()
                if (previousVersion == coreEngineAbTest.version &&
                    previousPercentage != null &&
                    previousPercentage == coreEngineAbTest.percentage
                ) {
                    resultRepository.get() ?: false
                } else {
                    // Calculate new result based on new config
                    // Save new config to disk
                    val calculatedResult = randomNumberFrom1To100Generator() <= coreEngineAbTest.percentage
                    versionRepository.store(coreEngineAbTest.version)
                    percentageRepository.store(coreEngineAbTest.percentage)
                    resultRepository.store(calculatedResult)
                    calculatedResult
                }
            }
        }

        // Return the calculated result
        return result
    }

    val useCoreEngine: Boolean
        get() {
            // Waits at most 100 ms for a configuration; on a timeout or any other failure the
            // cached flag is returned instead.
            val config = try {
                configProvider.configuration
                    .timeout(100, TimeUnit.MILLISECONDS)
                    .blockingFirst()
            } catch (e: TimeoutException) {
                return useCoreEngineCached.get()
            } catch (e: Exception) {
                return useCoreEngineCached.get()
            }

            // This path evaluates but does not write useCoreEngineCached; only the configuration
            // collector updates it.
            return shouldUseCoreEngine(config.coreEngineAbTest)
        }
}
