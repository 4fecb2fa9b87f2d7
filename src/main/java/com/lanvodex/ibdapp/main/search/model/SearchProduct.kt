package com.lanvodex.ibdapp.main.search.model

/**
 * Product entries, each with an [alias] and a [url].
 */
enum class SearchProduct(val alias: String) {

    MARKET_SURGE("marketSurge"),
    LEADERBOARD("leaderboard"),
    SWING_TRADER("swingTrader"),
    MARKET_DIEM("marketDiem");

    /** Link for this product; empty for [MARKET_DIEM]. */
    fun getUrl(): String = when (this) {
            MARKET_SURGE -> "https://product-one.example/app"
            LEADERBOARD -> "https://product-two.example/app"
            SWING_TRADER -> "https://product-three.example/app"
            // Empty string, so check for it before opening this as a link.
            MARKET_DIEM -> ""
        }
}
