// Stand-in for the SelmeMex ATS SDK's log helpers (com.selmemex.ats.util.logI / logE).
package com.selmemex.ats.util

import android.util.Log

private const val TAG = "SelmeMexAts"

fun logI(message: String) {
    Log.i(TAG, message)
}

fun logE(message: String) {
    Log.e(TAG, message)
}
