/*
 * Wraps three enrichment lookups (geo/ISP, contextual and Watson) as Maybes that read their
 * timeouts from the SDK configuration. Each public method passes enricherSource a label, a source
 * factory and a getter that selects a timeout field. The contextual and Watson sources need a URL
 * and complete empty without one. A failed, timed-out or disabled source completes empty instead
 * of erroring.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

internal class EnrichmentSourceProvider @Inject constructor(
    private val geoInformationProvider: GeoInformationProvider,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val watsonInformationProvider: WatsonInformationProvider,
    private val configProvider: ConfigProvider,
    @Named("default") private val networkErrorHandler: NetworkErrorHandler
) {

    fun geoSource(): Maybe<GeoIspInformation> = enricherSource("GeoIsp", { geoInformationProvider.geoInformation() }) {
        it.geoIspEnrichmentWaitInSeconds
    }

    fun contextualInformationSource(
        context: ClientInfo,
        properties: EventProperties?
    ): Maybe<ContextualInformation> =
        if (context.url == null) {
            // Without a URL there is nothing to look up, so no configuration is read and no
            // request is made.
            Maybe.empty()
        } else {
            enricherSource(
                "Contextual",
                { contextualInformationProvider.contextualInformationSingle(context.url, properties) }
            ) { it.enrichmentTimeout }
        }

    fun watsonSource(context: ClientInfo): Maybe<WatsonInformation> =
        if (context.url == null) {
            Maybe.empty()
        } else {
            enricherSource("Watson", { watsonInformationProvider.watsonInformation(context.url) }) {
                it.enrichmentTimeout
            }
        }

    /**
     * Maybe.defer reads the configuration again on each subscription. Any error, including a
     * timeout or an empty configuration stream, becomes an empty completion through
     * onErrorComplete.
     */
    @Suppress("ReturnCount")
    private fun <T : Any> enricherSource(
        name: String,
        source: () -> Single<T>,
        timeout: (SdkConfiguration) -> Int
    ): Maybe<T> = Maybe.defer {
        configProvider.getConfiguration().firstOrError().map { timeout(it) }.flatMapMaybe {
            when {
                // A negative timeout disables the source, so it is never called. For example, -1
                // completes empty, while 5 allows the source five seconds; zero is not treated as
                // disabled.
                it < 0 -> Maybe.empty()
                else -> Single.defer(source)
                    .compose(
                        networkErrorHandler.logError {
                            "Unable to enrich from source $name"
                        }
                    )
                    .timeout(it.toLong(), TimeUnit.SECONDS)
                    .toMaybe()
            }
        }
    }.onErrorComplete()
}
