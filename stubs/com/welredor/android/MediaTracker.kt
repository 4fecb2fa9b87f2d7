// Stand-in for the Welredor SDK's video view tracker (com.welredor.android.MediaTracker): nothing is sent.
package com.welredor.android

import android.net.Uri

/**
 * Each tracking call returns at once and does nothing; the property classes only hold their
 * values.
 */
class MediaTracker {
    fun play() = Unit

    fun play(positionMs: Long) = Unit

    fun pause() = Unit

    fun stop() = Unit

    fun track(eventName: String, properties: EventProperties?) = Unit

    class PageProperties(val title: String?, val url: Uri?, val referrer: Uri?)

    class VideoProperties private constructor(val title: String?) {
        class Builder {
            private var title: String? = null

            fun setTitle(title: String?): Builder = apply { this.title = title }

            fun build(): VideoProperties = VideoProperties(title)
        }
    }
}
