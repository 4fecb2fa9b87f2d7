/*
 * Fetches contextual data for a page URL and republishes its cohort lists to three state flows
 * that start empty. contextualInformation first asks the API for the URL's state, then combines
 * that state's segmentation requirement with the configuration's segmentationEnabled flag to pick
 * one of three paths. Two paths update the flows; the disabled path returns before any flow is
 * touched. Observers of the cohort flows therefore see only the latest values from a call that did
 * not end as disabled.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationMapper
import com.welredor.android.event.api.model.ContextualInformationRequestMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

internal class ContextualInformationProviderImpl @Inject constructor(
    private val api: ContextualInformationApi,
    private val contextualInformationMapper: ContextualInformationMapper,
    private val requestMapper: ContextualInformationRequestMapper,
    private val configProvider: ConfigProvider,
    private val contextualFlagMapper: ContextualFlagMapper
) : ContextualInformationProvider {

    /**
     * Each flow holds only the latest list and starts empty. A state flow's tryEmit never fails,
     * so every update below lands.
     */
    private val _contextualCohorts = MutableStateFlow(emptyList<String>())
    private val _gamCohorts = MutableStateFlow(emptyList<String>())
    private val _appNexusCohorts = MutableStateFlow(emptyList<String>())

    override fun contextualCohorts(): Flow<List<String>> = _contextualCohorts
    override fun gamCohorts(): Flow<List<String>> = _gamCohorts
    override fun appNexusCohorts(): Flow<List<String>> = _appNexusCohorts

    override suspend fun contextualInformation(url: String?, eventProperties: EventProperties?): ContextualInformation {
        val state = api.getState(url)

        // When the configuration flow completes without a value, configuration is null and
        // segmentation counts as off.
        val configuration = configProvider.getConfigurationFlow().firstOrNull()
        val segmentationEnabled = configuration?.contextual?.segmentationEnabled ?: false

        val contextualFlag = contextualFlagMapper.map(segmentationEnabled, state.requiresSegmentation)

        // Only REQUIRES_SEGMENTATION makes a second API call, built from the URL and event
        // properties; the other branches map the state fetched above.
        val ci = when (contextualFlag) {
            ContextualFlagMapper.ContextualFlag.SEGMENTATION_ENABLED ->
                contextualInformationMapper.map(state, true)

            ContextualFlagMapper.ContextualFlag.REQUIRES_SEGMENTATION ->
                api.getContextualInformation(requestMapper.map(url, eventProperties))

            // Returning here skips the cohort updates, so the flows keep whatever an earlier call
            // set.
            ContextualFlagMapper.ContextualFlag.SEGMENTATION_DISABLED ->
                return contextualInformationMapper.map(state, false)
        }

        // A null cohorts list leaves the previous value in place rather than clearing it.
        ci.cohorts?.let {
            _contextualCohorts.tryEmit(it)
        }

        // Filtering a map by key leaves at most one entry, so this emits at most one list into the
        // matching flow.
        ci.activations?.filter { (key, _) ->
            key == ACTIVATIONS.GOOGLE_AD_MANAGER.activation
        }?.values?.forEach {
            _gamCohorts.tryEmit(it)
        }

        ci.activations?.filter { (key, _) ->
            key == ACTIVATIONS.APPNEXUS.activation
        }?.values?.forEach {
            _appNexusCohorts.tryEmit(it)
        }

        return ci
    }
}
