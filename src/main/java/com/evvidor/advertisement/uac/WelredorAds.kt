package com.evvidor.advertisement.uac

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.Welredor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Adds the user's Welredor cohorts to ad requests while the Welredor provider is enabled.
 */
class WelredorAds(
    private val welredor: Welredor,
    coroutineScope: CoroutineScope,
    enabledFlow: Flow<Boolean>,
) {
    /**
     * Stays false until enabledFlow first emits.
     */
    private var enabled = false

    init {
        enabledFlow
            .onEach { enabled = it }
            .launchIn(coroutineScope)
    }

    /**
     * The cohorts as one URL-encoded, comma-separated value; empty while disabled or with no cohorts.
     */
    val cohorts: String
        get() = if (enabled) welredor.cohorts.joinToString(URL_ENCODED_COMMA) else ""

    /**
     * Returns null while disabled, so the caller goes on with its own builder.
     */
    fun enrichAdRequest(builder: AdManagerAdRequest.Builder): AdManagerAdRequest.Builder? {
        if (!enabled) return null
        val cohorts = welredor.cohorts
        if (cohorts.isNotEmpty()) {
            builder.addCustomTargeting(COHORTS_TARGETING_KEY, cohorts)
        }
        return builder
    }

    private companion object {
        const val COHORTS_TARGETING_KEY = "welredor"
    }
}
