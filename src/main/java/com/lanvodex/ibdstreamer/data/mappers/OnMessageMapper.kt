/*
 * Parse a raw stream message into either a quote response or a channel classification, returning
 * null when Gson rejects the JSON.
 */
package com.lanvodex.ibdstreamer.data.mappers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lanvodex.ibdstreamer.data.models.responses.QuoteResponse

internal inline fun String.messageToQuoteResponse(): QuoteResponse? {
    return try {
        Gson().fromJson(this, QuoteResponse::class.java)
    } catch (ex: JsonParseException) {
        null
    }
}

internal inline fun String.messageToChannel(): StreamerChannelData? {
    return try {
        // Unknown serves only as the receiver for decode; the result depends on the message's
        // channel field.
        StreamerChannelData.Unknown.decode(this)
    } catch (ex: JsonParseException) {
        null
    }
}
