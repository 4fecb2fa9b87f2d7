// Stand-in for the SelmeMex ATS SDK's mediation adapter (com.selmemex.ats.LRAtsMediationAdapter): no
// envelope is fetched for the identifier, as the identity service is not rebuilt.
package com.selmemex.ats

import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREmailIdentifier

object LRAtsMediationAdapter {
    fun configure(configuration: LRAtsConfiguration) = Unit

    fun setIdentifier(identifier: LREmailIdentifier) = Unit
}
