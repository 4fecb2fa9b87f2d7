// Stand-in for the SelmeMex ATS SDK's on-device configuration document (com.selmemex.ats.model.Configuration):
// no field of it is read here, so unknown keys are all the document holds.
package com.selmemex.ats.model

import kotlinx.serialization.Serializable

@Serializable
class Configuration
