/*
 * Fans app analytics calls out to three sinks: an article and section reporter, a video reporter,
 * and page-view targeting. Each public method passes its arguments straight to one sink. The two
 * page-view methods also call onPageViewed before they reach the reporter. The only state set up
 * here is a collection of welredorAdsFlow, launched in init on the supplied scope, which keeps
 * running until that scope is cancelled.
 */
package com.evvidor.advertisement.analytics

import com.evvidor.advertisement.analytics.data.VideoAdMetadata
import com.evvidor.advertisement.analytics.data.VideoMetadata
import com.evvidor.advertisement.analytics.reporters.WelredorAnalyticsReporter
import com.evvidor.advertisement.analytics.reporters.WelredorVideoAnalyticsReporter
import com.evvidor.advertisement.uac.PageViewTargeting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards events to optional Welredor reporters, and a null reporter silently drops its events.
 * pageViewTargeting is required and is reached only through onPageViewed.
 */
class UACAnalytics internal constructor(
    private val welredorAnalyticsReporter: WelredorAnalyticsReporter?,
    private val welredorVideoAnalyticsReporter: WelredorVideoAnalyticsReporter?,
    private val pageViewTargeting: PageViewTargeting,
    coroutineScope: CoroutineScope,
    welredorAdsFlow: Flow<Boolean?>?,
) {

    /**
     * A null welredorAdsFlow launches nothing, so this class never initializes the reporters. Null
     * emissions are filtered out, so they neither initialize nor reset anything. For emissions
     * null, true, false, each reporter gets initialize(true) and then initialize(false). launchIn
     * returns without waiting, so events sent right after construction may reach a reporter before
     * its first initialize.
     */
    init {
        // (Re)initialize both Welredor reporters each time the ads flag is emitted
        welredorAdsFlow
            ?.filterNotNull()
            ?.onEach { welredor ->
                welredorAnalyticsReporter?.initialize(welredor)
                welredorVideoAnalyticsReporter?.initialize(welredor)
            }
            ?.launchIn(coroutineScope)
    }

    /**
     * A null id is forwarded unchanged, and the video reporter is not told about the login.
     */
    fun onUserLoggedIn(userVxId: String?) {
        welredorAnalyticsReporter?.onUserLoggedIn(userVxId)
    }
    /**
     * headLineOrig and eventTitle default to the headLine argument of the same call. For example,
     * onArticlePageView("a1", headLine = "X") sends headLineOrig = "X" and eventTitle = "X".
     * Passing either one explicitly replaces only that value.
     */
    fun onArticlePageView(
        id: String,
        publishedDateTime: String? = null,
        headLine: String? = null,
        headLineOrig: String? = headLine,
        type: String? = null,
        wordCount: Int? = null,
        imageCount: Int? = null,
        videoCount: Int? = null,
        languageCode: String? = null,
        authors: List<String>? = null,
        section: String? = null,
        isArticleFree: Boolean? = null,
        keywords: List<String>? = null,
        sourceUrl: String? = null,
        region: String? = null,
        isSubscriber: Boolean? = null,
        vxId: String? = null,
        site: String? = null,
        pageSiteProduct: String? = null,
        pageType: String? = null,
        pageTypeDetails: String? = null,
        articleFormat: String? = null,
        pageContentSource: String? = null,
        referrerUrl: String? = null,
        template: String? = null,
        eventTitle: String? = headLine
    ) {
        // Targeting is notified first, and even when the article reporter is null, so page views
        // are counted whether or not Welredor is present.
        onPageViewed()
        // Every argument is passed by name. Many parameters are nullable Strings in a row, so
        // positional passing would silently swap values if the reporter's parameter order changed.
        welredorAnalyticsReporter?.onArticlePageView(
            id = id,
            publishedDateTime = publishedDateTime,
            headLine = headLine,
            headLineOrig = headLineOrig,
            type = type,
            wordCount = wordCount,
            imageCount = imageCount,
            videoCount = videoCount,
            languageCode = languageCode,
            authors = authors,
            section = section,
            isArticleFree = isArticleFree,
            keywords = keywords,
            sourceUrl = sourceUrl,
            region = region,
            isSubscriber = isSubscriber,
            vxId = vxId,
            site = site,
            pageSiteProduct = pageSiteProduct,
            pageType = pageType,
            pageTypeDetails = pageTypeDetails,
            articleFormat = articleFormat,
            pageContentSource = pageContentSource,
            referrerUrl = referrerUrl,
            template = template,
            eventTitle = eventTitle
        )
    }

    /**
     * Unlike the article view, eventTitle here defaults to sectionId. For example, sectionId =
     * "sports" with no eventTitle sends eventTitle = "sports". documentTitle and pageUri stay null
     * unless given.
     */
    fun onSectionPageView(
        type: String? = null,
        editionIssueDate: String? = null,
        section: String? = null,
        site: String? = null,
        siteProduct: String? = null,
        sectionId: String? = null,
        isSubscriber: Boolean? = null,
        vxId: String? = null,
        languageCode: String? = null,
        region: String? = null,
        access: String? = null,
        pageType: String? = null,
        pageTypeDetails: String? = null,
        pageContentSource: String? = null,
        sourceUrl: String? = null,
        referrerUrl: String? = null,
        eventTitle: String? = sectionId,
        documentTitle: String? = null,
        pageUri: String? = null,
    ) {
        // Targeting is notified before the reporter call, and even when the reporter is null, just
        // as for article views.
        onPageViewed()
        welredorAnalyticsReporter?.onSectionPageView(
            type = type,
            editionIssueDate = editionIssueDate,
            section = section,
            site = site,
            siteProduct = siteProduct,
            sectionId = sectionId,
            isSubscriber = isSubscriber,
            vxId = vxId,
            languageCode = languageCode,
            region = region,
            access = access,
            pageType = pageType,
            pageTypeDetails = pageTypeDetails,
            pageContentSource = pageContentSource,
            sourceUrl = sourceUrl,
            referrerUrl = referrerUrl,
            eventTitle = eventTitle,
            documentTitle = documentTitle,
            pageUri = pageUri
        )
    }

    /**
     * The video methods below touch only the video reporter and never page-view targeting. Video
     * activity therefore does not count as a page view.
     */
    fun onVideoPlayerPlay() {
        welredorVideoAnalyticsReporter?.onVideoPlayerPlay()
    }

    /**
     * progressPercent is forwarded without any range check, so any limits are up to the reporter.
     */
    fun onVideoPlaybackCheckpointReached(progressPercent: Int) {
        welredorVideoAnalyticsReporter?.onVideoPlaybackCheckpointReached(progressPercent)
    }

    /**
     * The position is forwarded as given in milliseconds, with no conversion or clamping.
     */
    fun onVideoPlayerSeekCompleted(currentPlaybackPositionMs: Long) {
        welredorVideoAnalyticsReporter?.onVideoPlayerSeekCompleted(currentPlaybackPositionMs)
    }

    fun onVideoPlaybackComplete() {
        welredorVideoAnalyticsReporter?.onVideoPlaybackComplete()
    }

    fun onVideoPlayerPaused() {
        welredorVideoAnalyticsReporter?.onVideoPlayerPaused()
    }

    /**
     * referrerUrl defaults to null, so callers that omit it send a null referrer.
     */
    fun onVideoPlayerAdvertisementStart(videoAdMetadata: VideoAdMetadata, referrerUrl: String? = null) {
        welredorVideoAnalyticsReporter?.onVideoPlayerAdvertisementStart(videoAdMetadata, referrerUrl)
    }

    /**
     * As with the ad start, the metadata object is passed on as is and an omitted referrerUrl is
     * sent as null.
     */
    fun onVideoPlayerSessionStart(videoMetadata: VideoMetadata, referrerUrl: String? = null) {
        welredorVideoAnalyticsReporter?.onVideoPlayerSessionStart(videoMetadata, referrerUrl)
    }

    fun onVideoPlayerAdvertisementProgressMidpoint() {
        welredorVideoAnalyticsReporter?.onVideoPlayerAdvertisementProgressMidpoint()
    }

    fun onVideoPlayerAdvertisementClick() {
        welredorVideoAnalyticsReporter?.onVideoPlayerAdvertisementClick()
    }

    fun onVideoPlayerAdvertisementComplete() {
        welredorVideoAnalyticsReporter?.onVideoPlayerAdvertisementComplete()
    }

    /**
     * Both page-view methods already call this once each. A caller that also calls it directly for
     * the same view counts that view twice. It is public so a view can be counted without sending
     * any reporter event.
     */
    fun onPageViewed() {
        pageViewTargeting.onPageViewed()
    }
}
