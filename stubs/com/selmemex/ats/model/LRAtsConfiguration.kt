// Stand-in for the SelmeMex ATS SDK's configuration (com.selmemex.ats.model.LRAtsConfiguration).
package com.selmemex.ats.model

data class LRAtsConfiguration(
    val configId: String,
    val appId: String,
    val shouldUseLocationFeatures: Boolean,
    val shouldOverrideLocationListener: Boolean,
)
