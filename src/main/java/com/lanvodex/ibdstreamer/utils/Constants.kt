/*
 * Shared constants: production and stage URLs for auth and the quote socket, a channel name, scale
 * factors, socket close codes and a log tag.
 */
package com.lanvodex.ibdstreamer.utils

const val MARKET_CHANNEL = "META:MARKET-STATUS"
const val BASE_AUTH_URL = "https://api.example/"
const val BASE_AUTH_URL_STAGE = "https://api.stage.example/"

const val IBD_STREAMER_SOCKET_STAGE_URL = "wss://quotes.stage.example"
const val IBD_STREAMER_SOCKET_URL = "wss://quotes.example"
const val TIMES_FOR_VOLUMES = 100
const val TIMES_FOR_MARKET_CAPITAL = 1000
const val TO_MILLISECONDS = 1000
/**
 * 1006 is the standard WebSocket abnormal-closure code.
 */
const val WAS_CLOSED_ABNORMALLY = 1006
const val ERROR_AUTH = 4003
const val SYMBOL_KEY = "\"symbol\""
const val BASE_TAG = "Stream"
