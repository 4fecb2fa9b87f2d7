/*
 * Turns video player callbacks into Welredor media and ad tracking calls, each with a custom event
 * whose properties are built from the current video or ad metadata. Session start and ad start
 * each create a fresh tracker and store their metadata. Later play, pause, seek, progress, click
 * and completion callbacks go to whichever trackers exist and rebuild properties from the stored
 * metadata. Every callback is gated by the enabled flag, and nothing reaches Welredor when the
 * constructor was given null. An ad view counter cycles through 1 to 4 on each ad start and is
 * reported inside later video events.
 */
package com.evvidor.advertisement.analytics.reporters

import com.evvidor.advertisement.analytics.data.VideoAdMetadata
import com.evvidor.advertisement.analytics.data.VideoMetadata
import com.evvidor.advertisement.analytics.data.parseUriOrNull
import com.welredor.android.AdTracker
import com.welredor.android.AdTracker.AdProperties
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.MediaTracker.PageProperties
import com.welredor.android.MediaTracker.VideoProperties
import com.welredor.android.Welredor

/**
 * Sends video and video-ad events to Welredor through one MediaTracker and one AdTracker at a
 * time. If welredor is null, neither tracker is ever created and every event call does nothing.
 */
internal class WelredorVideoAnalyticsReporter(private val welredor: Welredor?) {

    /**
     * Null until the first session start, and it stays null when welredor is null, so every video
     * callback's safe call does nothing. It is replaced on each session start and keeps its
     * reference after onVideoPlaybackComplete stops it.
     */
    private var mediaTracker: MediaTracker? = null
    /**
     * Replaced on each ad start. Until then, ad play and pause forwarding and the ad progress,
     * click and complete events are skipped.
     */
    private var adTracker: AdTracker? = null
    /**
     * Stored at session start so that progress and completion callbacks, which take no metadata,
     * can rebuild the video properties. While it is null those events are tracked with null
     * properties.
     */
    private var currentVideoMetadata: VideoMetadata? = null
    /**
     * Stored at ad start for the midpoint, click and complete events. While it is null those
     * events are tracked with null properties.
     */
    private var currentVideoAdMetadata: VideoAdMetadata? = null
    /**
     * Starts at 0 and stays at 0 until the first ad start, then runs 1..MAX_ADVIEW_COUNT_VALUE.
     * buildVideoCustomProperties reads it directly, so video events report the count of the latest
     * ad start.
     */
    private var adViewCount = 0
    /**
     * Defaults to true, so events are sent even if initialize is never called.
     */
    private var enabled = true

    /**
     * [adViewCount] increments up to MAX_ADVIEW_COUNT_VALUE before resetting to 1.
     */
    private fun getAdViewCount() : Int {
        // Reset to 0 rather than 1 because the pre-increment below adds one. With a maximum of 4,
        // successive calls return 1, 2, 3, 4, 1, 2.
        if (adViewCount >= MAX_ADVIEW_COUNT_VALUE) {
            adViewCount = 0
        }
        return ++adViewCount
    }

    /**
     * Only sets the flag. Existing trackers and stored metadata are kept, and every callback below
     * skips its work while the flag is false.
     */
    internal fun initialize(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Resumes both trackers together. Either may be absent, for example before any ad has started.
     */
    internal fun onVideoPlayerPlay() {
        if (enabled) {
            mediaTracker?.play()
            adTracker?.play()
        }
    }

    /**
     * The percentage is passed through unchanged into the "progress" entry of the video group.
     * Only the media tracker receives it.
     */
    internal fun onVideoPlaybackCheckpointReached(progressPercent: Int) {
        if (enabled) {
            mediaTracker?.track(
                eventName = CustomVideoEvent.VIDEO_PROGRESS.key,
                properties = currentVideoMetadata?.let { buildVideoCustomProperties(it, progressPercent) }
            )
        }
    }

    /**
     * Only the media tracker is resumed at the new position. The ad tracker is not told about the
     * seek.
     */
    internal fun onVideoPlayerSeekCompleted(currentPlaybackPositionMs: Long) {
        if (enabled) {
            mediaTracker?.play(currentPlaybackPositionMs)
        }
    }

    /**
     * A final VideoProgress event at 100 percent is tracked before stop(), so it goes out while
     * the session tracker is still active.
     */
    internal fun onVideoPlaybackComplete() {
        if (enabled) {
            mediaTracker?.track(CustomVideoEvent.VIDEO_PROGRESS.key, currentVideoMetadata?.let { buildVideoCustomProperties(it, PROGRESS_END_VALUE)})
            mediaTracker?.stop()
        }
    }

    /**
     * Pauses whichever trackers exist. It mirrors onVideoPlayerPlay.
     */
    internal fun onVideoPlayerPaused() {
        if (enabled) {
            mediaTracker?.pause()
            adTracker?.pause()
        }
    }

    /**
     * The order matters here. The metadata is stored and the counter advanced before the new
     * tracker is created, and the VideoAdPlay event then goes to that new tracker with progress 0.
     */
    internal fun onVideoPlayerAdvertisementStart(videoAdMetadata: VideoAdMetadata, referrerUrl: String?) {
        if (enabled) {
            currentVideoAdMetadata = videoAdMetadata
            // The return value is discarded. The advanced count appears only in later video events
            // through the field, and never in the ad properties.
            getAdViewCount()
            val videoAdProperties = buildVideoAdCustomProperties(videoAdMetadata, PROGRESS_START_VALUE)
            // Replaces any earlier ad tracker. While disabled this branch is never reached, so the
            // old tracker stays in place.
            adTracker = createVideoAdEventTracker(videoAdMetadata, referrerUrl)
            adTracker?.track(CustomVideoEvent.VIDEO_AD_PLAY.key, videoAdProperties)
        }
    }

    /**
     * Stores the metadata, opens a new media tracker and sends VideoPlay with progress 0. Events
     * from the previous session's tracker end here because createVideoEventTracker stops it first.
     */
    internal fun onVideoPlayerSessionStart(videoMetadata: VideoMetadata, referrerUrl: String?) {
        if (enabled) {
            currentVideoMetadata = videoMetadata
            mediaTracker = createVideoEventTracker(videoMetadata, referrerUrl)
            mediaTracker?.track(CustomVideoEvent.VIDEO_PLAY.key, buildVideoCustomProperties(videoMetadata, PROGRESS_START_VALUE))
        }
    }

    /**
     * Midpoint is reported as a fixed 50 percent. This callback carries no position of its own.
     */
    internal fun onVideoPlayerAdvertisementProgressMidpoint() {
        if (enabled) {
            adTracker?.track(
                eventName = CustomVideoEvent.VIDEO_AD_PROGRESS.key,
                properties = currentVideoAdMetadata?.let { buildVideoAdCustomProperties(it, PROGRESS_MIDPOINT_VALUE) }
            )
        }
    }

    /**
     * The VideoAdClick custom event is tracked with progress 0 before the tracker's own clicked()
     * call.
     */
    internal fun onVideoPlayerAdvertisementClick() {
        if (enabled) {
            adTracker?.track(
                eventName = CustomVideoEvent.VIDEO_AD_CLICK.key,
                properties = currentVideoAdMetadata?.let { buildVideoAdCustomProperties(it, PROGRESS_START_VALUE) }
            )
            adTracker?.clicked()
        }
    }

    /**
     * Sends a VideoAdProgress event at 100 percent and then calls completion(). The ad tracker
     * stays assigned afterwards, so later play and pause calls still reach it.
     */
    internal fun onVideoPlayerAdvertisementComplete() {
        if (enabled) {
            adTracker?.track(
                eventName = CustomVideoEvent.VIDEO_AD_PROGRESS.key,
                properties = currentVideoAdMetadata?.let { buildVideoAdCustomProperties(it, PROGRESS_END_VALUE) }
            )
            adTracker?.completion()
        }
    }

    /**
     * Builds four nested groups: video, video_player, page and article. The same metadata id
     * appears as guid, page id and article id. The sponsored flag is compared with true, so a null
     * value is sent as "false". The page group always carries env "vp" and hl "en", and the single
     * ad unit id is wrapped in a one-item list.
     */
    internal fun buildVideoCustomProperties(videoMetadata: VideoMetadata, progress: Int): EventProperties = EventProperties.Builder().with(
        key = EVENT_DATA_PROPERTY_VIDEO,
        value = EventProperties.Builder()
            .with(VIDEO_CUSTOM_PROPERTY_TTID, videoMetadata.ttId)
            .with(VIDEO_CUSTOM_PROPERTY_COLUMN, videoMetadata.column)
            .with(VIDEO_CUSTOM_PROPERTY_LANGUAGE_ID, videoMetadata.lnId)
            .with(VIDEO_CUSTOM_PROPERTY_ADCAT, videoMetadata.cat)
            .with(VIDEO_CUSTOM_PROPERTY_VIDEOFORMAT, videoMetadata.videoFormat)
            .with(VIDEO_CUSTOM_PROPERTY_PROGRESS, progress)
            .with(VIDEO_CUSTOM_PROPERTY_ASSET_DATE_PATH, videoMetadata.assetCreationDate)
            .with(VIDEO_CUSTOM_PROPERTY_DESCRIPTION, videoMetadata.description)
            .with(VIDEO_CUSTOM_PROPERTY_FORMATTED_DURATION, videoMetadata.formattedDuration)
            .with(VIDEO_CUSTOM_PROPERTY_GUID, videoMetadata.id)
            .with(VIDEO_CUSTOM_PROPERTY_NAME, videoMetadata.title)
            .with(VIDEO_CUSTOM_PROPERTY_LINK_URL, videoMetadata.linkShortUrl)
            .with(VIDEO_CUSTOM_PROPERTY_SPONSORED, (videoMetadata.isSponsoredVideo == true).toString())
            .build()
    ).with(
        key = EVENT_DATA_PROPERTY_VIDEO_PLAYER,
        value = EventProperties.Builder()
            .with(VIDEO_PLAYER_CUSTOM_PROPERTY_PLID, videoMetadata.plid)
            .with(VIDEO_PLAYER_CUSTOM_PROPERTY_PLAYER_FORMAT, videoMetadata.videoFormat)
            .with(VIDEO_PLAYER_CUSTOM_PROPERTY_SUBSCRIBED, videoMetadata.isUserSubscribed.toString())
            .with(VIDEO_PLAYER_CUSTOM_PROPERTY_AD_VIEW_COUNT, adViewCount)
            .build()
    ).with(
        key = EVENT_DATA_PROPERTY_PAGE,
        value = EventProperties.Builder()
            .with(PAGE_CUSTOM_PROPERTY_USERTYPE, videoMetadata.userType)
            .with(PAGE_CUSTOM_PROPERTY_ID, videoMetadata.id)
            .with(PAGE_CUSTOM_PROPERTY_TYPE, videoMetadata.type)
            .with(PAGE_CUSTOM_PROPERTY_DESCRIPTION_URL, videoMetadata.descriptionUrl)
            .with(PAGE_CUSTOM_PROPERTY_ENV, "vp")
            .with(PAGE_CUSTOM_PROPERTY_HL, "en")
            .withStrings(PAGE_CUSTOM_PROPERTY_IU, listOf(videoMetadata.videoAdTagUnitId))
            .with(PAGE_CUSTOM_PROPERTY_SECTION, videoMetadata.section)
            .with(PAGE_CUSTOM_PROPERTY_SUBSECTION, videoMetadata.subsection)
            .withStrings(PAGE_CUSTOM_PROPERTY_KEYWORDS, videoMetadata.keywords)
            .build()
    ).with(
        key = EVENT_DATA_PROPERTY_ARTICLE,
        value = EventProperties.Builder()
            .with(ARTICLE_CUSTOM_PROPERTY_ID, videoMetadata.id)
            .with(ARTICLE_CUSTOM_PROPERTY_TYPE, videoMetadata.type)
            .with(ARTICLE_CUSTOM_PROPERTY_SECTION, videoMetadata.section)
            .build()
    ).build()

    /**
     * Builds three nested groups: ad, ad_wrapper and video_ad. The duration is sent as a Double,
     * and skippable is compared with true so that null becomes "false". The wrapper id, creative
     * id and system lists are passed as given.
     */
    internal fun buildVideoAdCustomProperties(videoAdMetadata: VideoAdMetadata, progress: Int): EventProperties = EventProperties.Builder()
        .with(
            key = EVENT_DATA_PROPERTY_AD,
            value = EventProperties.Builder()
                .with(AD_CUSTOM_PROPERTY_ID, videoAdMetadata.id)
                .with(AD_CUSTOM_PROPERTY_ADVERTISER_NAME, videoAdMetadata.advertiserName)
                .with(AD_CUSTOM_PROPERTY_CREATIVE_ID, videoAdMetadata.creativeId)
                .with(AD_CUSTOM_PROPERTY_SYSTEM, videoAdMetadata.adSystem)
                .with(AD_CUSTOM_PROPERTY_POSITION, videoAdMetadata.position)
                .build()
        )
        .with(
            key = EVENT_DATA_PROPERTY_AD_WRAPPER,
            value = EventProperties.Builder()
                .withStrings(AD_WRAPPER_CUSTOM_PROPERTY_IDS, videoAdMetadata.adWrapperIds)
                .withStrings(AD_WRAPPER_CUSTOM_PROPERTY_CREATIVE_IDS, videoAdMetadata.adWrapperCreativeIds)
                .withStrings(AD_WRAPPER_CUSTOM_PROPERTY_SYSTEMS, videoAdMetadata.wrapperSystems)
                .build()
        )
        .with(
            key = EVENT_DATA_PROPERTY_VIDEO_AD,
            value = EventProperties.Builder()
                .with(VIDEO_AD_CUSTOM_PROPERTY_DEAL_ID, videoAdMetadata.dealId)
                .with(VIDEO_AD_CUSTOM_PROPERTY_DESCRIPTION, videoAdMetadata.description)
                .with(VIDEO_AD_CUSTOM_PROPERTY_DURATION, videoAdMetadata.durationInSeconds.toDouble())
                .with(VIDEO_AD_CUSTOM_PROPERTY_MEDIA_URL, videoAdMetadata.url)
                .with(VIDEO_AD_CUSTOM_PROPERTY_POD_INDEX, videoAdMetadata.podIndex)
                .with(VIDEO_AD_CUSTOM_PROPERTY_SKIPPABLE, (videoAdMetadata.isSkippable == true).toString())
                .with(VIDEO_AD_CUSTOM_PROPERTY_PROGRESS, progress)
                .with(VIDEO_AD_CUSTOM_PROPERTY_TITLE, videoAdMetadata.adTitle)
                .with(VIDEO_AD_CUSTOM_PROPERTY_TOTAL_ADS, videoAdMetadata.totalAds)
                .withStrings(VIDEO_AD_CUSTOM_PROPERTY_TRAFFICKING_PARAMETERS, listOf(videoAdMetadata.traffickingParameters)) // sent as a one-item list
                .withStrings(VIDEO_AD_CUSTOM_PROPERTY_UI_ELEMENTS, videoAdMetadata.uiElements)
                .with(VIDEO_AD_CUSTOM_PROPERTY_VAST_MEDIA_HEIGHT, videoAdMetadata.vastMediaHeight)
                .with(VIDEO_AD_CUSTOM_PROPERTY_VAST_MEDIA_WIDTH, videoAdMetadata.vastMediaWidth)
                .build()
        )
        .build()

    /**
     * Both URL strings go through parseUriOrNull. Callers always pass the title explicitly even
     * though it has a default.
     */
    internal fun buildPageProperties(title: String? = null, url: String?, referrerUrl: String?): PageProperties =
        PageProperties(
            title,
            url.parseUriOrNull(),
            referrerUrl.parseUriOrNull()
        )

    /**
     * The standard Welredor video properties carry only the title. All other metadata travels in
     * the custom event properties.
     */
    internal fun buildVideoProperties(title: String?): VideoProperties =
        VideoProperties.Builder()
            .setTitle(title)
            .build()

    /**
     * setDurationInSeconds_2 receives the seconds value as it stands, and the same value is given
     * to the tracker in milliseconds by createVideoAdEventTracker.
     */
    internal fun buildAdProperties(title: String? = null, durationSeconds: Int?, creativeId: String?): AdProperties =
        AdProperties.Builder()
            .setTitle(title)
            .setDurationInSeconds_2(durationSeconds)
            .setCreativeId(creativeId)
            .build()

    /**
     * Returns null when disabled, although its only caller already checks the flag. The running
     * media tracker is stopped before welredor builds the next one.
     */
    private fun createVideoEventTracker(videoMetadata: VideoMetadata, referrerUrl: String?): MediaTracker? {
        if (!enabled) return null
        mediaTracker?.stop()
        // A missing duration becomes 0. For example, 90 seconds gives 90 * 1000L = 90000
        // milliseconds as a Long.
        return welredor?.trackVideoView(
            ((videoMetadata.durationInSeconds ?: 0) * MILLISECONDS_IN_SECOND),
            buildVideoProperties(videoMetadata.title),
            buildPageProperties(videoMetadata.title, videoMetadata.url, referrerUrl),
            null
        )
    }

    /**
     * Unlike the video path, this does not stop the previous tracker before the caller replaces
     * it.
     */
    private fun createVideoAdEventTracker(videoAdMetadata: VideoAdMetadata, referrerUrl: String?): AdTracker? {
        if (!enabled) return null
        // The duration is converted to Long before multiplying, so 15 seconds becomes 15000
        // milliseconds. The page properties use the ad's title and media url rather than the
        // video's.
        return welredor?.trackVideoAdView(
            (videoAdMetadata.durationInSeconds.toLong() * MILLISECONDS_IN_SECOND),
            buildAdProperties(videoAdMetadata.adTitle, videoAdMetadata.durationInSeconds.toInt(), videoAdMetadata.creativeId),
            buildPageProperties(videoAdMetadata.adTitle, videoAdMetadata.url, referrerUrl),
            null
        )
    }

    /**
     * These are the literal keys sent to Welredor. Keys such as "id", "description", "progress"
     * and "section" repeat because each sits inside a different nested group.
     */
    companion object {

        // Properties
        private const val EVENT_DATA_PROPERTY_VIDEO = "video"
        /**
         * The video_player group is the only place the ad view counter is reported.
         */
        private const val EVENT_DATA_PROPERTY_VIDEO_PLAYER = "video_player"
        private const val EVENT_DATA_PROPERTY_PAGE = "page"
        private const val EVENT_DATA_PROPERTY_ARTICLE = "article"
        private const val EVENT_DATA_PROPERTY_AD = "ad"
        private const val EVENT_DATA_PROPERTY_AD_WRAPPER = "ad_wrapper"
        private const val EVENT_DATA_PROPERTY_VIDEO_AD = "video_ad"

        // Video Properties
        private const val VIDEO_CUSTOM_PROPERTY_TTID = "ttid"
        private const val VIDEO_CUSTOM_PROPERTY_COLUMN = "column"
        private const val VIDEO_CUSTOM_PROPERTY_LANGUAGE_ID = "lnid"
        private const val VIDEO_CUSTOM_PROPERTY_ADCAT = "adcat"
        private const val VIDEO_CUSTOM_PROPERTY_VIDEOFORMAT = "videoformat"
        private const val VIDEO_CUSTOM_PROPERTY_PROGRESS = "progress"
        private const val VIDEO_CUSTOM_PROPERTY_ASSET_DATE_PATH = "asset_date_path"
        private const val VIDEO_CUSTOM_PROPERTY_DESCRIPTION = "description"
        private const val VIDEO_CUSTOM_PROPERTY_FORMATTED_DURATION = "formatted_duration"
        private const val VIDEO_CUSTOM_PROPERTY_GUID = "guid"
        private const val VIDEO_CUSTOM_PROPERTY_NAME = "name"
        private const val VIDEO_CUSTOM_PROPERTY_LINK_URL = "link_url"
        private const val VIDEO_CUSTOM_PROPERTY_SPONSORED = "sponsored"

        // Video Player Properties
        private const val VIDEO_PLAYER_CUSTOM_PROPERTY_PLID = "plid"
        private const val VIDEO_PLAYER_CUSTOM_PROPERTY_PLAYER_FORMAT = "playerformat"
        private const val VIDEO_PLAYER_CUSTOM_PROPERTY_SUBSCRIBED = "sub"
        /**
         * Filled from the adViewCount field, not from the value returned by getAdViewCount.
         */
        private const val VIDEO_PLAYER_CUSTOM_PROPERTY_AD_VIEW_COUNT = "adview"

        // Page Properties
        private const val PAGE_CUSTOM_PROPERTY_USERTYPE = "usertype"
        private const val PAGE_CUSTOM_PROPERTY_ID = "id"
        private const val PAGE_CUSTOM_PROPERTY_TYPE = "type"
        private const val PAGE_CUSTOM_PROPERTY_DESCRIPTION_URL = "description_url"
        /**
         * Unlike the other page entries, env and hl are fixed literals supplied by
         * buildVideoCustomProperties and not taken from metadata.
         */
        private const val PAGE_CUSTOM_PROPERTY_ENV = "env"
        private const val PAGE_CUSTOM_PROPERTY_HL = "hl"
        private const val PAGE_CUSTOM_PROPERTY_IU = "iu"
        private const val PAGE_CUSTOM_PROPERTY_SECTION = "section"
        private const val PAGE_CUSTOM_PROPERTY_SUBSECTION = "subsection"
        private const val PAGE_CUSTOM_PROPERTY_KEYWORDS = "keywords"

        // Article Properties
        private const val ARTICLE_CUSTOM_PROPERTY_ID = "id"
        private const val ARTICLE_CUSTOM_PROPERTY_TYPE = "type"
        private const val ARTICLE_CUSTOM_PROPERTY_SECTION = "section"

        // Ad Properties
        private const val AD_CUSTOM_PROPERTY_ID = "id"
        private const val AD_CUSTOM_PROPERTY_ADVERTISER_NAME = "advertiser_name"
        private const val AD_CUSTOM_PROPERTY_CREATIVE_ID = "creative_id"
        private const val AD_CUSTOM_PROPERTY_SYSTEM = "system"
        private const val AD_CUSTOM_PROPERTY_POSITION = "position"

        // Ad Wrapper Properties
        private const val AD_WRAPPER_CUSTOM_PROPERTY_IDS = "ids"
        private const val AD_WRAPPER_CUSTOM_PROPERTY_CREATIVE_IDS = "creative_ids"
        private const val AD_WRAPPER_CUSTOM_PROPERTY_SYSTEMS = "systems"

        // Video Ad Properties
        private const val VIDEO_AD_CUSTOM_PROPERTY_DEAL_ID = "deal_id"
        private const val VIDEO_AD_CUSTOM_PROPERTY_DESCRIPTION = "description"
        private const val VIDEO_AD_CUSTOM_PROPERTY_DURATION = "duration"
        private const val VIDEO_AD_CUSTOM_PROPERTY_MEDIA_URL = "media_url"
        private const val VIDEO_AD_CUSTOM_PROPERTY_POD_INDEX = "pod_index"
        private const val VIDEO_AD_CUSTOM_PROPERTY_SKIPPABLE = "skippable"
        private const val VIDEO_AD_CUSTOM_PROPERTY_PROGRESS = "progress"
        private const val VIDEO_AD_CUSTOM_PROPERTY_TITLE = "title"
        private const val VIDEO_AD_CUSTOM_PROPERTY_TOTAL_ADS = "total_ads"
        private const val VIDEO_AD_CUSTOM_PROPERTY_TRAFFICKING_PARAMETERS = "trafficking_parameters"
        private const val VIDEO_AD_CUSTOM_PROPERTY_UI_ELEMENTS = "ui_elements"
        private const val VIDEO_AD_CUSTOM_PROPERTY_VAST_MEDIA_HEIGHT = "vast_media_height"
        private const val VIDEO_AD_CUSTOM_PROPERTY_VAST_MEDIA_WIDTH = "vast_media_width"

        // Custom Events
        private enum class CustomVideoEvent(val key: String) {
            /**
             * These keys become the eventName of track(). VideoProgress covers both checkpoints
             * and completion, and VideoAdProgress covers both midpoint and ad completion.
             */
            VIDEO_PLAY("VideoPlay"),
            VIDEO_PROGRESS("VideoProgress"),
            VIDEO_AD_PLAY("VideoAdPlay"),
            VIDEO_AD_PROGRESS("VideoAdProgress"),
            VIDEO_AD_CLICK("VideoAdClick")
        }

        // Constants
        private const val MILLISECONDS_IN_SECOND = 1000L

        // progress percentage values
        private const val PROGRESS_START_VALUE = 0
        /**
         * PROGRESS_START_VALUE (0) is also the progress reported on ad clicks. These values are
         * percentages sent in the "progress" entries.
         */
        private const val PROGRESS_MIDPOINT_VALUE = 50
        private const val PROGRESS_END_VALUE = 100

        /**
         * [adViewCount] increments up to MAX_ADVIEW_COUNT_VALUE before resetting to 1
         */
        private const val MAX_ADVIEW_COUNT_VALUE = 4
    }
}
