/*
 * Gson maps the three JSON flags onto nullable fields, and toModel turns any missing or null flag
 * into false.
 */
package com.lanvodex.ibdapp.main.graceperiod.data.datasource

import com.google.gson.annotations.SerializedName
import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel

data class GracePeriodResponse(
    @SerializedName("allowWAMgracePeriod")
    val allowWAMgracePeriod: Boolean? = null,
    @SerializedName("allowC3gracePeriod")
    val allowC3gracePeriod: Boolean? = null,
    @SerializedName("allowMosaicgracePeriod")
    val allowMosaicGracePeriod: Boolean? = null
) {
    /**
     * For example, {"allowC3gracePeriod": true} gives the model false, true, false in constructor
     * order.
     */
    fun toModel() = GracePeriodModel(
        allowWAMgracePeriod ?: false,
        allowC3gracePeriod ?: false,
        allowMosaicGracePeriod ?: false
    )
}
