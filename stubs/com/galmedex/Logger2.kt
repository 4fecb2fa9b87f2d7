// Stand-in for the Galmedex ad-quality SDK's logger (com.galmedex.Logger2), writing to the Android log.
package com.galmedex

import android.util.Log

object Logger2 {
    private const val TAG = "Galmedex"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun severe(message: String) {
        Log.wtf(TAG, message)
    }
}
