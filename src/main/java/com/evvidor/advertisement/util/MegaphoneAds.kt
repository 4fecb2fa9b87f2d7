/*
 * Collects the consent flow in the given scope and copies each value into enabled. Until the first
 * value arrives, getAudioConsentURL returns the plain audio URL; after that, it returns the ads
 * URL whenever consent is true.
 */
package com.evvidor.advertisement.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MegaphoneAds(
    coroutineScope: CoroutineScope,
    hasConsentFlow: Flow<Boolean>
    ) {
    var enabled = false
    init {
        hasConsentFlow
            .onEach { initialize(it) }
            .launchIn(coroutineScope)
    }

    private fun initialize(it: Boolean) {
        enabled = it
    }

    fun getAudioConsentURL(audioUrl: String, adsAudioUrl: String): String {
        return if (enabled) adsAudioUrl else audioUrl
    }
}
