// Stand-in for the SelmeMex ATS SDK's status (com.selmemex.ats.model.SdkStatus).
package com.selmemex.ats.model

enum class SdkStatus {
    NOT_INITIALIZED,
    READY,
}
