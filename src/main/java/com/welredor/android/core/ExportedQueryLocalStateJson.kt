package com.welredor.android.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Exported local state of a query, including the activations it uses.
 */
@JsonClass(generateAdapter = true)
internal data class ExportedQueryLocalStateJson(
    val dirty: Int,
    val result: Int,
    @WrapToString val state: Any?,
    @Json(name = "activations") val tpdUsage: Map<String, Set<String>>?
)
