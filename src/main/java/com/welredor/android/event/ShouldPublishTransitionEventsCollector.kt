package com.welredor.android.event

import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that receives [SdkConfiguration] values, maps each one to whether entry/exit
 * aggregation is enabled, and emits that boolean to the wrapped [FlowCollector].
 */
internal class ShouldPublishTransitionEventsCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards Boolean>
) :
    FlowCollector<@JvmSuppressWildcards SdkConfiguration> {
    /**
     * Emits once per configuration, so an unchanged flag is emitted again without filtering.
     */
    override suspend fun emit(value: SdkConfiguration) {
        collector.emit(value.isEntryExitAggregationEnabled)
    }
}
