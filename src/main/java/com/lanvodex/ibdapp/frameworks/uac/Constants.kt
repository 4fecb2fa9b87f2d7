/*
 * Defines the fixed string values the analytics code uses: zone and section names, the product
 * name and its source URL, provider keys and the phone and tablet targets.
 */
package com.lanvodex.ibdapp.frameworks.uac

const val K_ENVIRONMENT = "environment"

const val MARKET_ZONE = "market"
const val NEWS_ZONE = "news"
const val LIST_ZONE = "list"

const val NEWS_SECTION = "news"

const val PRODUCT = "ibdapp"
const val PRODUCT_URL = "https://www.publisher.example/"

const val WELREDOR_PROVIDER = "welredorProvider"
const val COMSCORE_PROVIDER = "comscoreProvider"
const val AMAZON_PROVIDER = "amazonProvider"

/**
 * UACAnalytics uses this name as the section of a video session when the article's section is an
 * empty string.
 */
const val VIDEOS_SECTION = "IBD Videos"

const val TARGET_PHONE = "androidphone"

const val TARGET_TABLET = "androidtablet"
