package com.evvidor.advertisement.uac

import com.evvidor.advertisement.di.UACModule
import com.selmemex.ats.LRAtsManager
import com.selmemex.ats.LRAtsMediationAdapter
import com.selmemex.ats.LRError
import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LREmailIdentifier
import com.selmemex.ats.model.SdkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Helper class responsible for managing the lifecycle and operations
 * of the SelmeMex Addressable Trust System (ATS).
 *
 * @param coroutineScope The coroutine scope used for asynchronous operations.
 */
class SelmeMexAts(
    configId: String,
    emailFlow: Flow<String?>,
    coroutineScope: CoroutineScope,
) {
    /**
     * The same configuration is used for both LRAtsManager.initialize and
     * LRAtsMediationAdapter.configure, with location features turned off.
     */
    private val configuration =
        LRAtsConfiguration(configId, "", shouldUseLocationFeatures = false, shouldOverrideLocationListener = false)

    init {
        // Each emission is handled before the next, because onEach suspends while setupUser awaits
        // initialization. A null or blank email resets the SDK; any other email sets up that user.
        emailFlow
            .onEach { email ->
                when {
                    !email.isNullOrBlank() -> {
                        setupUser(email)
                    }
                    else -> {
                        clearSDK()
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Gets the current status of the SDK.
     *
     * @return True if the SDK status is ready, false otherwise.
     */
    internal fun isActive(): Boolean = LRAtsManager.sdkStatus == SdkStatus.READY

    /**
     * Initializes the SelmeMex SDK with the provided configuration.
     *
     * @return True if the initialization succeeded else false.
     */
    private suspend fun initializeSDK(): Boolean {
        return withContext(Dispatchers.IO) {
            // Suspends until the SelmeMex callback fires and resumes with its success flag.
            // Failure details are only logged.
            suspendCancellableCoroutine {
                LRAtsManager.initialize(
                    lrAtsConfiguration = configuration,
                    callback = object : LRCompletionHandlerCallback {
                        override fun invoke(success: Boolean, error: LRError?) {
                            when {
                                success -> UACModule.logger.e(TAG, "SDK initialized successfully.")
                                else -> UACModule.logger.e(TAG, "SDK failed to initialize: $error")
                            }
                            it.resume(success)
                        }
                    },
                )
            }
        }
    }

    /**
     * Clears the SDK state and resets it.
     */
    private fun clearSDK() {
        UACModule.logger.d(TAG, "Email unavailable or location not supported, resetting SDK.")
        LRAtsManager.resetSdk()
    }

    /**
     * Sets up the user in the SelmeMex SDK with the provided email.
     *
     * If the SDK is not ready, initialization is performed first.
     *
     * @param userEmail The email of the user to be added to the SDK.
     */
    private suspend fun setupUser(userEmail: String) {
        when {
            // Initializes only when the SDK is not READY. If initialization fails, no identifier
            // is set; the next non-blank email tries again.
            LRAtsManager.sdkStatus != SdkStatus.READY && !initializeSDK() -> return
        }

        UACModule.logger.d(TAG, "Configuring with new email: $userEmail")
        // Configuration is applied before the identifier is set, every time a new email arrives.
        LRAtsMediationAdapter.configure(configuration)
        LRAtsMediationAdapter.setIdentifier(LREmailIdentifier(unencodedEmail = userEmail))
    }

    companion object {
        private val TAG by lazy { SelmeMexAts::class.java.simpleName }
    }
}
