/*
 * Tracks ad state per identifier in memory: a state flow with each identifier's current view or
 * null, pending request identifiers, retry counts, and a list of ads waiting to be seen. The
 * read-only properties are views of the same backing collections, so callers see every change made
 * here.
 */
package com.evvidor.advertisement.uac

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AdManagerAdViewStore {
    private val _adViews = HashMap<String, MutableStateFlow<AnyAdView?>>(emptyMap())
    internal val adViews: Map<String, StateFlow<AnyAdView?>> = _adViews

    private val _adRequests = HashSet<String>(mutableSetOf())
    internal val adRequests: Set<String> = _adRequests

    private val _galmedexRetries = HashMap<String, Int>()
    internal val galmedexRetries: Map<String, Int> = _galmedexRetries

    internal val adsWaitingToBeSeen = mutableListOf<String>()
    internal fun storeView(identifier: String, view: AnyAdView) {
        _adRequests.remove(identifier)

        // Without this, the safe-call assignment below would drop the view for an identifier that
        // has no flow yet.
        recordAdViewIdentifier(identifier)

        _adViews[identifier]?.value = view
    }

    internal fun recordAdViewIdentifier(identifier: String) {
        if (!_adViews.containsKey(identifier)) {
            _adViews[identifier] = MutableStateFlow(null)
        }
    }

    internal fun recordAdRequest(identifier: String) {
        _adRequests.add(identifier)
    }

    internal fun recordGalmedexRetry(identifier: String) {
        if (_galmedexRetries[identifier] != null) {
            // The first call stores 1, and a third call yields 3.
            _galmedexRetries[identifier] = _galmedexRetries[identifier]!! + 1
        } else _galmedexRetries[identifier] = 1
    }


    internal fun removeEntry(identifier: String) {
        // Keeps the flow itself, so existing collectors stay attached and receive null.
        _adViews[identifier]?.value = null
        _adRequests.remove(identifier)
        _galmedexRetries.remove(identifier)
    }

    internal fun clearStoredItems() {
        _adViews.clear()
        _adRequests.clear()
        _galmedexRetries.clear()
        adsWaitingToBeSeen.clear()
    }
}
