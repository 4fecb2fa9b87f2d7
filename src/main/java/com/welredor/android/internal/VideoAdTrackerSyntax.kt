/*
 * Builds an AdTracker for video ads. createVideoAdTracker stamps local time onto the custom
 * properties, records a fresh view id and the page details in the client context, and returns an
 * anonymous wrapper around an AdTrackerImpl delegate. Each public call on the wrapper goes through
 * the same path: metricTracker records the API call, and queueFunction defers a body that logs,
 * marks activity, then forwards to the delegate. completion() ends that path by running both
 * tracker-close hooks after the delegate finishes.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.ViewId
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.io.Closeable
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * An implementer supplies the five properties below along with the mixed-in queueing, metrics,
 * activity and instance behaviour; the default method reads all of them when it builds a tracker.
 */
internal interface VideoAdTrackerSyntax :
    FunctionQueueSyntax,
    MetricTrackerSyntax,
    ActivityTrackerSyntax,
    TrackerInstanceSyntax<AdTracker>,
    TransitionEventPublishingSyntax,
    Closeable {
    val logger: Logger
    val clientContextProvider: ClientContextProvider
    val clientContextRecorder: ClientContextRecorder
    val eventTrackerSyntax: EventTrackerSyntax
    val configProvider: ConfigProvider

    fun createVideoAdTracker(
        durationMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: MediaTracker.PageProperties?,
        customEventProperties: EventProperties? = null
    ): AdTracker {
        return ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER.trackApiCall {
            // Copies the caller's properties, or starts from an empty builder when they are null,
            // then adds local_time in the device's default zone; so null input yields properties
            // holding only local_time.
            val localTimeProperties = (customEventProperties?.toBuilder()
                ?: EventProperties.Builder())
                .with(
                    key = "local_time",
                    value = ZonedDateTime.now(ZoneId.systemDefault()).format(EventProperties.LOCAL_TIME_DATE_FORMATTER)
                )
                .build()
            // Every call makes a new random view id. The recorder gets that id plus the page
            // title, url and referrer, and each of those three is null when pageProperties is
            // null.
            val viewId = ViewId(UUID.randomUUID().toString())
            clientContextRecorder.setViewId(viewId.s)
            clientContextRecorder.setTitle(pageProperties?.title)
            clientContextRecorder.setUrl(pageProperties?.url)
            clientContextRecorder.setReferrer(pageProperties?.referrer)
            object : AdTracker {
                // Keeps the id fixed at creation in a field, so every method of this tracker logs
                // the same id.
                private val viewId: ViewId = viewId
                // run executes while the object is constructed, not on first use. The delegate is
                // therefore built, and VideoAdView is logged, during createVideoAdTracker itself
                // and outside queueFunction.
                private val delegate = run {
                    AdTrackerImpl(
                        durationMs = durationMs,
                        viewId = viewId,
                        clientContextProvider = clientContextProvider,
                        adProperties = adProperties,
                        contextualTracker = eventTrackerSyntax.contextualEventTracker(),
                        localTimeProperties = localTimeProperties,
                        videoAdViewEventName = "VideoAdView",
                        videoAdClickedEventName = "VideoAdClicked",
                        videoAdEngagementEventName = "VideoAdEngagement",
                        videoAdCompletionEventName = "VideoAdCompletion",
                        configProvider = configProvider,
                        heartbeatIntervalMs = 500L,
                        nowMs = System::currentTimeMillis
                    ).also {
                        // The opening view logs the ad properties merged with the caller's custom
                        // properties, not the copy that has local_time added.
                        logVideoAdEventAndTrackActivity(
                            viewId = viewId,
                            eventName = "VideoAdView",
                            properties = EventProperties.merge(adProperties?.toEventProperties(), customEventProperties),
                        )
                    }
                }

                override fun play(positionMs: Long?) {
                    // Metric tracking wraps the queued work, so the API call is counted when play
                    // is invoked, even though the body runs later.
                    metricTracker.trackApiCall(ApiFunction.PLAY_AD_TRACKER) {
                        queueFunction {
                            logger.i {
                                "Video ad played (id: ${viewId.s}" +
                                    (positionMs?.let { ", position: $it" } ?: "") +
                                    ")"
                            }
                            trackActivity()
                            delegate.play(positionMs)
                        }
                    }
                }

                override fun clicked() {
                    metricTracker.trackApiCall(ApiFunction.CLICKED_AD_TRACKER) {
                        queueFunction {
                            // The click is logged with the same merged properties as the opening
                            // view, before the delegate records it.
                            logVideoAdEventAndTrackActivity(
                                viewId = viewId,
                                eventName = "VideoAdClicked",
                                properties = EventProperties.merge(adProperties?.toEventProperties(), customEventProperties),
                            )
                            delegate.clicked()
                        }
                    }
                }

                override fun pause() {
                    metricTracker.trackApiCall(ApiFunction.PAUSE_AD_TRACKER) {
                        queueFunction {
                            logger.i { "Video ad paused (id: ${viewId.s})" }
                            trackActivity()
                            delegate.pause()
                        }
                    }
                }

                override fun completion() {
                    metricTracker.trackApiCall(ApiFunction.COMPLETION_AD_TRACKER) {
                        queueFunction {
                            logger.i { "Video ad completion (id: ${viewId.s})" }
                            trackActivity()
                            delegate.completion()
                            // Close hooks run only after the delegate has handled completion,
                            // inside the same queued body.
                            onTrackerClosed(this)
                            onTrackerClose()
                        }
                    }
                }

                override fun trackWithAdProperties(eventName: String) {
                    metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                        queueFunction {
                            // Only the ad properties are logged here; when adProperties is null,
                            // the properties line prints as null.
                            logVideoAdEventAndTrackActivity(
                                viewId = viewId,
                                eventName = eventName,
                                properties = adProperties?.toEventProperties()
                            )
                            delegate.trackWithAdProperties(eventName)
                        }
                    }
                }

                override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) {
                    metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                        queueFunction {
                            // The log shows the ad properties merged with customProperties, while
                            // the delegate gets the raw customProperties and does its own
                            // handling.
                            logVideoAdEventAndTrackActivity(
                                viewId = viewId,
                                eventName = eventName,
                                properties = EventProperties.merge(adProperties?.toEventProperties(), customProperties),
                            )
                            delegate.trackWithAdProperties(eventName, customProperties)
                        }
                    }
                }

                override fun track(eventName: String) {
                    metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
                        queueFunction {
                            // The plain track overloads log only what the caller passed and never
                            // the ad properties.
                            logVideoAdEventAndTrackActivity(
                                viewId = viewId,
                                eventName = eventName,
                                properties = null,
                            )
                            delegate.track(eventName)
                        }
                    }
                }

                override fun track(eventName: String, properties: EventProperties?) {
                    metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
                        queueFunction {
                            logVideoAdEventAndTrackActivity(
                                viewId = viewId,
                                eventName = eventName,
                                properties = properties,
                            )
                            delegate.track(eventName, properties)
                        }
                    }
                }

                private fun logVideoAdEventAndTrackActivity(viewId: ViewId, eventName: String, properties: EventProperties?) {
                    logger.i {
                        """
                           |Video ad event tracked (id: ${viewId.s})
                           |name: $eventName
                           |${properties?.let { "properties: $it" }}
                        """.trimMargin()
                    }

                    // Every event logged through this helper also counts as activity, so the
                    // tracking methods do not call trackActivity themselves.
                    trackActivity()
                }
            }
        }
    }
}
