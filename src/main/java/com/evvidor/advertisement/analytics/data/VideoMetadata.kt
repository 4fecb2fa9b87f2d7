/*
 * Holds descriptive and ad-related fields for one video in read-only properties; every property
 * has a default, so callers can build it with named arguments and supply only what they know.
 */
package com.evvidor.advertisement.analytics.data

import android.net.Uri

/**
 * Missing values read as null, except videoCredit and videoFilename, which default to an empty
 * string, and isUserSubscribed, which is non-null and defaults to false.
 */
data class VideoMetadata(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    /**
     * ad tag url
     */
    val adTagUri: Uri? = null,
    val durationInSeconds: Int? = null,
    val formattedDuration: String? = null,
    val assetCreationDate: String? = null,
    val videoFormat: String? = null,
    val description: String? = null,
    val isSponsoredVideo: Boolean? = null,
    val linkShortUrl: String? = null,
    val keywords: List<String>? = null,
    val type: String? = null,
    val ttId: String? = null,
    val column: String? = null,
    val lnId: String? = null,
    val cat: String? = null,
    val sym: String? = null,
    val descriptionUrl: String? = null,
    val section: String? = null,
    val subsection: String? = null,
    val videoCredit: String? = "",

    val videoFilename: String? = "",
    /**
     * ad unit id
     */
    val videoAdTagUnitId: String? = null,
    val plid: String? = null,

    val isUserSubscribed: Boolean = false,
    val userType: String? = null,
)
