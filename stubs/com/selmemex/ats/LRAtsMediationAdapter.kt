// Stand-in for the SelmeMex ATS SDK's mediation adapter (com.selmemex.ats.LRAtsMediationAdapter):
// keeps the configuration and identifier it is given; no envelope is fetched.
package com.selmemex.ats

import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREmailIdentifier

object LRAtsMediationAdapter {
    private var configuration: LRAtsConfiguration? = null
    private var identifier: LREmailIdentifier? = null

    fun configure(configuration: LRAtsConfiguration) {
        this.configuration = configuration
    }

    fun setIdentifier(identifier: LREmailIdentifier) {
        this.identifier = identifier
    }
}
