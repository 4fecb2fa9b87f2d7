/*
 * Describes one video ad as a value with read-only properties, where only the id, position and
 * duration must be given and every other property is nullable.
 */
package com.evvidor.advertisement.analytics.data

/**
 * As a data class, equality, hashCode and copy use all constructor properties.
 */
data class VideoAdMetadata(
    val id: String,
    val position: Long,
    val durationInSeconds: Double,
    val adTitle: String? = null,
    val adTagUri: String? = null,
    val videoFilename: String? = "",
    val videoCredit: String? = "",
    val videoCaption: String? = "",
    val url: String? = null,
    val isSkippable: Boolean? = null,
    val advertiserName: String? = null,
    val creativeId: String? = null,
    val adSystem: String? = null,
    val dealId: String? = null,
    val description: String? = null,
    val podIndex: Int? = null,
    val totalAds: Int? = null,
    val adWrapperCreativeIds: List<String>? = null,
    val adWrapperIds: List<String>? = null,
    val wrapperSystems: List<String>? = null,
    val traffickingParameters: String? = null,
    val uiElements: List<String>? = null,
    val vastMediaHeight: Int? = null,
    val vastMediaWidth: Int? = null,
)
