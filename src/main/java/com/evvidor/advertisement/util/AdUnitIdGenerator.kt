/*
 * Builds ad unit paths from a fixed network prefix, a platform name, a region and a zone.
 */
package com.evvidor.advertisement.util

private const val APP_ID = "wsj.app"
private const val NETWORK_CODE = "/2/"
private const val VIDEO_PREFIX = "video."
private const val PHONE = "androidphone"
private const val TABLET = "android"

fun buildDJAdUnitId(region: String, adZone: String, isCompactSize: Boolean): String {
    val platformName = if (isCompactSize) PHONE else TABLET
    // For example, compact with region "us" and zone "home" gives /2/androidphone.us.wsj.app/home.
    return NETWORK_CODE + platformName + "." + region + "." + APP_ID + "/" + adZone
}

fun buildDJVideoAdUnitId(adZone: String?): String {
    // A null or empty adZone drops the trailing slash and zone.
    return NETWORK_CODE + VIDEO_PREFIX + TABLET + "." + APP_ID + if (!adZone.isNullOrEmpty()) {
        "/$adZone"
    } else ""
}
