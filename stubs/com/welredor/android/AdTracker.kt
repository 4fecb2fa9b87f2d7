// Stand-in for the Welredor SDK's video ad tracker (com.welredor.android.AdTracker): nothing is sent.
package com.welredor.android

/**
 * Each tracking call returns at once and does nothing; AdProperties only holds what its builder
 * was given.
 */
class AdTracker {
    fun play() = Unit

    fun pause() = Unit

    fun track(eventName: String, properties: EventProperties?) = Unit

    fun clicked() = Unit

    fun completion() = Unit

    class AdProperties private constructor(val title: String?, val durationInSeconds: Int?, val creativeId: String?) {
        class Builder {
            private var title: String? = null
            private var durationInSeconds: Int? = null
            private var creativeId: String? = null

            fun setTitle(title: String?): Builder = apply { this.title = title }

            fun setDurationInSeconds_2(durationInSeconds: Int?): Builder = apply { this.durationInSeconds = durationInSeconds }

            fun setCreativeId(creativeId: String?): Builder = apply { this.creativeId = creativeId }

            fun build(): AdProperties = AdProperties(title, durationInSeconds, creativeId)
        }
    }
}
