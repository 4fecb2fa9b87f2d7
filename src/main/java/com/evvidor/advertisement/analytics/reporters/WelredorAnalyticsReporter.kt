/*
 * Turns article and section page views into nested event properties and hands them to a Welredor
 * page tracker, keeping at most one tracker open at a time. Each page-view call checks the enabled
 * flag and builds a property tree with top-level fields plus "user" and "content" sub-objects, and
 * an "article" sub-object for articles. trackEvent closes any earlier tracker before opening a new
 * one. The registered activity callbacks then pause, resume and close that current tracker, so the
 * tracker field is the state shared between the tracking path and the lifecycle path.
 */
package com.evvidor.advertisement.analytics.reporters

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evvidor.advertisement.analytics.data.parseUriOrNull
import com.evvidor.advertisement.data.model.DJAdUserType
import com.evvidor.advertisement.data.model.DJArticleAccessType
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor

/**
 * Registers activity lifecycle callbacks on construction. Nothing is sent until initialize(true),
 * and a null welredor makes every tracking call a no-op.
 */
class WelredorAnalyticsReporter(
    private val welredor: Welredor?,
    private val application: Application
) {

    /**
     * Starts false. Every entry point and each lifecycle handler checks it, so activity events
     * that arrive before initialize(true) do nothing.
     */
    private var enabled = false

    /**
     * May be called again later; passing false makes new page views and the pause, resume and
     * close handlers return early.
     */
    internal fun initialize(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Only a non-blank id reaches setIdentity, as a single alias under the "vxid" key; null, empty
     * or whitespace-only ids such as "  " are dropped silently.
     */
    internal fun onUserLoggedIn(userVxId: String?) {
        if (!enabled) return

        userVxId
            ?.takeIf { it.isNotBlank() }
            ?.let { welredor?.setIdentity(listOf(Alias.create("vxid", it))) }
    }

    internal fun onArticlePageView(
        id: String,
        publishedDateTime: String?,
        headLine: String?,
        headLineOrig: String?,
        type: String?,
        wordCount: Int?,
        imageCount: Int?,
        videoCount: Int?,
        languageCode: String?,
        authors: List<String>?,
        section: String?,
        isArticleFree: Boolean?,
        keywords: List<String>?,
        sourceUrl: String?,
        region: String?,
        isSubscriber: Boolean?,
        vxId: String?,
        site: String?,
        pageSiteProduct: String?,
        pageType: String?,
        pageTypeDetails: String?,
        articleFormat: String?,
        pageContentSource: String?,
        referrerUrl: String?,
        template: String?,
        eventTitle: String?
    ) {
        if (!enabled) return
        // sourceUrl and referrerUrl are not stored as properties; they go to trackEvent as the
        // page and referrer URIs, with eventTitle as the title.
        trackEvent(
            eventProperties = buildArticleProperties(
                id,
                publishedDateTime,
                headLine,
                headLineOrig,
                type,
                wordCount,
                imageCount,
                videoCount,
                languageCode,
                authors,
                section,
                access(isArticleFree),
                keywords,
                region,
                isSubscriber,
                vxId,
                site,
                pageSiteProduct,
                pageType,
                pageTypeDetails,
                articleFormat,
                pageContentSource,
                template
            ),
            title = eventTitle,
            url = sourceUrl,
            referrerUrl = referrerUrl
        )
    }

    internal fun onSectionPageView(
        type: String?,
        editionIssueDate: String?,
        section: String?,
        site: String?,
        siteProduct: String?,
        sectionId: String?,
        isSubscriber: Boolean?,
        vxId: String?,
        languageCode: String?,
        region: String?,
        access: String?,
        pageType: String?,
        pageTypeDetails: String?,
        pageContentSource: String?,
        sourceUrl: String?,
        referrerUrl: String?,
        eventTitle: String?,
        documentTitle: String?,
        pageUri: String?
    ) {
        if (!enabled) return
        // Unlike the article path, access arrives here already as a string. A null
        // editionIssueDate becomes an empty string because buildSectionProperties requires a
        // non-null value.
        trackEvent(
            eventProperties = buildSectionProperties(
                type,
                editionIssueDate ?: "",
                section,
                site,
                siteProduct,
                sectionId,
                isSubscriber,
                vxId,
                languageCode,
                region,
                access,
                pageType,
                pageTypeDetails,
                pageContentSource,
                documentTitle,
                pageUri
            ),
            title = eventTitle,
            url = sourceUrl,
            referrerUrl = referrerUrl
        )
    }

    /**
     * Several values appear twice: id, type and keywords sit both at top level and inside
     * "article", and publishedDateTime fills editionIssueDate, publish and publishOrig. A null
     * isSubscriber is written as false here, while the section builder passes it through
     * unchanged.
     */
    internal fun buildArticleProperties(
        id: String,
        publishedDateTime: String?,
        headLine: String?,
        headLineOrig: String?,
        type: String?,
        wordCount: Int?,
        imageCount: Int?,
        videoCount: Int?,
        languageCode: String?,
        authors: List<String>?,
        section: String?,
        access: String?,
        keywords: List<String>?,
        region: String?,
        isSubscriber: Boolean?,
        vxId: String?,
        site: String?,
        pageSiteProduct: String?,
        pageType: String?,
        pageTypeDetails: String?,
        articleFormat: String?,
        pageContentSource: String?,
        template: String?
    ): EventProperties = EventProperties.Builder()
        .with("id", id)
        .with("access", access)
        .with("type", type)
        .with("editionIssueDate", publishedDateTime)
        .with("subscriber", isSubscriber ?: false)
        .withStrings("keywords", keywords)
        .with("section", section)
        .with("site", site)
        .with("siteProduct", pageSiteProduct)
        .with("user", buildUserDataProperties(isSubscriber, vxId))
        .with(
            "content",
            buildContentProperties(languageCode, region, pageType, pageTypeDetails, pageContentSource)
        )
        .with(
            "article",
            EventProperties.Builder()
                .withStrings("authors", authors?.map { it })
                .with("format", articleFormat)
                .with("headline", headLine)
                .with("headlineOrig", headLineOrig)
                .with("id", id)
                .with("imageCount", imageCount)
                .withStrings("keywords", keywords)
                .with("publish", publishedDateTime)
                .with("publishOrig", publishedDateTime)
                .with("type", type)
                .with("videoCount", videoCount)
                .with("wordCount", wordCount)
                .with("template", template)
                .build()
        )
        .build()

    /**
     * sectionId is written as "id". This builder adds documentTitle and pageUri, which the article
     * builder lacks, and has no "article" sub-object.
     */
    internal fun buildSectionProperties(
        type: String?,
        editionIssueDate: String,
        section: String?,
        site: String?,
        siteProduct: String?,
        sectionId: String?,
        isSubscriber: Boolean?,
        vxId: String?,
        languageCode: String?,
        region: String?,
        access: String?,
        pageType: String?,
        pageTypeDetails: String?,
        pageContentSource: String?,
        documentTitle: String?,
        pageUri: String?
    ): EventProperties = EventProperties.Builder()
        .with("id", sectionId)
        .with("access", access)
        .with("type", type)
        .with("editionIssueDate", editionIssueDate)
        .with("subscriber", isSubscriber)
        .with("section", section)
        .with("site", site)
        .with("siteProduct", siteProduct)
        .with("user", buildUserDataProperties(isSubscriber, vxId))
        .with(
            "content",
            buildContentProperties(languageCode, region, pageType, pageTypeDetails, pageContentSource)
        )
        .with("documentTitle", documentTitle)
        .with("pageUri", pageUri)
        .build()

    /**
     * Shared by both builders; pageType is stored as "type", pageTypeDetails as "typeDetail" and
     * pageContentSource as "source".
     */
    private fun buildContentProperties(
        language: String?,
        region: String?,
        type: String?,
        typeDetail: String?,
        pageContentSource: String?
    ): EventProperties = EventProperties.Builder()
        .with("language", language)
        .with("region", region)
        .with("source", pageContentSource)
        .with("type", type)
        .with("typeDetail", typeDetail)
        .build()

    private fun buildUserDataProperties(isSubscriber: Boolean?, vxId: String?): EventProperties {
        // Only null is tested. For example, vxId "abc" gives "V2-abc", null gives "default", and
        // an empty string gives "V2-".
        val experiment = if (vxId == null) "default" else "V2-$vxId"
        // Only an explicit true counts as a subscriber; false and null both map to NONSUBSCRIBER.
        val userType = if (isSubscriber == true) {
            DJAdUserType.SUBSCRIBER
        } else {
            DJAdUserType.NONSUBSCRIBER
        }

        return EventProperties.Builder()
            .with("exp", experiment)
            .with("type", userType.key)
            .build()
    }

    /**
     * Holds the tracker for the current page. Only trackEvent sets it, and onActivityDestroy
     * clears it.
     */
    private var trackPage: PageTracker? = null

    private fun trackEvent(
        eventProperties: EventProperties,
        title: String? = null,
        url: String?,
        referrerUrl: String?
    ) {
        if (!enabled) return

        // Closing the previous tracker first means the previous page is ended before the next one
        // starts, so only one tracker is ever live.
        if (trackPage != null) {
            onActivityDestroy()
        }

        // Stays null when welredor is null, which makes pause, resume and close no-ops.
        trackPage = welredor?.trackPage(
            eventProperties,
            title,
            url.parseUriOrNull(),
            referrerUrl.parseUriOrNull(),
        )
    }

    /**
     * Only resume, pause and destroy are acted on. These callbacks fire for every activity in the
     * application, so any activity's pause or destruction affects the one current tracker,
     * whichever activity opened it.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            onActivityResume()
        }

        override fun onActivityPaused(activity: Activity) {
            onActivityPause()
        }

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            onActivityDestroy()
        }
    }

    /**
     * Placed after activityLifecycleCallbacks because Kotlin runs property initializers and init
     * blocks in declaration order. Moved above it, the field would still be null when registered.
     */
    init {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun onActivityPause() {
        if (enabled) {
            trackPage?.pause()
        }
    }

    private fun onActivityResume() {
        if (enabled) {
            trackPage?.resume()
        }
    }

    private fun onActivityDestroy() {
        if (!enabled) return
        // The finally block clears the field even when close throws, so the next trackEvent will
        // not close the same tracker again. The exception still propagates to the caller.
        try {
            trackPage?.close()
        } finally {
            trackPage = null
        }
    }
    /**
     * Maps true to the FREE key and false to the PAID key, and returns null when isArticleFree is
     * null, so the "access" property is then passed as null.
     */
    private fun access(isArticleFree: Boolean?) = isArticleFree?.let {
        if (isArticleFree) {
            DJArticleAccessType.FREE
        } else {
            DJArticleAccessType.PAID
        }.key
    }
}
