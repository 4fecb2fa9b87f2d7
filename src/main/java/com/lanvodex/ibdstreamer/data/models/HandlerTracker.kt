package com.lanvodex.ibdstreamer.data.models

import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote

/**
 * Every field defaults to null; only symbolsToLoad can be reassigned after construction.
 */
data class HandlerTracker(

    /**
     * symbols we are looking for
     */
    val symbols: Set<String>? = null,

    /**
     * symbols we still need to load
     */
    var symbolsToLoad: MutableSet<String>? = null,

    /**
     * Quote being analyzed
     */
    val streamerQuote: StreamerQuote? = null,

    /**
     * All loaded quotes
     */
    val allLoadedHandler: List<StreamerQuote>? = null
)
