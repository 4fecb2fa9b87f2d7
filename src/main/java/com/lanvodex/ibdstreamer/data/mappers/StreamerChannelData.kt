/*
 * Classifies a raw stream message by its channel field. Market-status messages become MarketStatus
 * with a Gson-parsed payload, any other channel becomes Unknown, and text that is not a JSON
 * object yields null.
 */
package com.lanvodex.ibdstreamer.data.mappers

import com.google.gson.Gson
import com.lanvodex.ibdstreamer.data.models.responses.MarketStatusChannel

import org.json.JSONException
import org.json.JSONObject

internal sealed class StreamerChannelData(
    val channelData: Any?
) {
    fun decode(json: String): StreamerChannelData? {
        val gson = Gson()

        val jsonObj = try {
            JSONObject(json)
        } catch (ex: JSONException) {
            return null
        }

        // optString gives an empty string when the channel key is missing, which lands in Unknown.
        val channel = jsonObj.optString(CodingKeys.CHANNEL.key)

        return when (channel) {
            "META:MARKET-STATUS" -> MarketStatus(
                gson.fromJson(
                    jsonObj.getString(CodingKeys.PAYLOAD.key),
                    MarketStatusChannel::class.java
                )!!
            )
            else -> StreamerChannelData.Unknown
        }
    }

    enum class CodingKeys(val key: String) {
        CHANNEL("channel"),
        PAYLOAD("payload")
    }

    data class MarketStatus(
        val marketData: MarketStatusChannel
    ) : StreamerChannelData(marketData)

    object Unknown : StreamerChannelData(null)
}
