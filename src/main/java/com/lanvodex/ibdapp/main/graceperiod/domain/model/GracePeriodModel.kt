package com.lanvodex.ibdapp.main.graceperiod.domain.model

/**
 * Which billing systems allow the grace-period alert for this user.
 */
data class GracePeriodModel(
    val allowWAMgracePeriod: Boolean,
    val allowC3gracePeriod: Boolean,
    val allowMosaicGracePeriod: Boolean
)
