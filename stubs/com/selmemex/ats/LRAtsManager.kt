// Stand-in for the SelmeMex identity (ATS) SDK's manager (com.selmemex.ats.LRAtsManager): the
// identity service is not rebuilt, so initialising fails as it does offline and the SDK never
// becomes ready.
package com.selmemex.ats

import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.SdkStatus

object LRAtsManager {
    var sdkStatus: SdkStatus = SdkStatus.NOT_INITIALIZED
        private set

    fun initialize(lrAtsConfiguration: LRAtsConfiguration, callback: LRCompletionHandlerCallback) {
        sdkStatus = SdkStatus.NOT_INITIALIZED
        callback.invoke(false, LRError("ATS service for config ${lrAtsConfiguration.configId} can't be reached"))
    }

    fun resetSdk() {
        sdkStatus = SdkStatus.NOT_INITIALIZED
    }
}
