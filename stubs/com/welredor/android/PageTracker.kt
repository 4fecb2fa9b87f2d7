// Stand-in for the Welredor SDK's page view tracker (com.welredor.android.PageTracker): nothing is sent.
package com.welredor.android

class PageTracker {
    fun pause() = Unit

    fun resume() = Unit

    fun close() = Unit
}
