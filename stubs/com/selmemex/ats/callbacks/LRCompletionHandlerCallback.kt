// Stand-in for the SelmeMex ATS SDK's completion callback (com.selmemex.ats.callbacks.LRCompletionHandlerCallback).
package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError

interface LRCompletionHandlerCallback {
    fun invoke(success: Boolean, error: LRError?)
}
