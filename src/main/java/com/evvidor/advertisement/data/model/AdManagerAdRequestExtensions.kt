/*
 * Adds custom targeting keys and a publisher-provided ID to a Google Mobile Ads
 * AdManagerAdRequest.Builder for article and section pages. addArticleAdTargeting and
 * addSectionAdTargeting each call addCommonAdTargeting first, then add their page-specific keys,
 * and return the same builder so calls can be chained. addComscoreTargeting is separate and adds
 * one list-valued key. A null input adds no key, except the user type, which falls back to
 * unknown. Free-text values pass through replaceSpecialCharacters, and the page view count is read
 * from PageViewTargeting when each request is built.
 */
package com.evvidor.advertisement.data.model

import com.evvidor.advertisement.di.UACModule
import com.evvidor.advertisement.uac.PageViewTargeting
import com.google.android.gms.ads.admanager.AdManagerAdRequest

private const val TAG = "addArticleAdTargeting"
private const val AD_LOCATION_MOBILE = "mobile_"
const val AD_COMPONENT_UAC = "uac"
const val VXID_PREFIX = "V2-"
const val PPID_PREFIX = "V2"

internal fun AdManagerAdRequest.Builder.addArticleAdTargeting(
    vxId: String?,
    deviceType: DeviceType,
    appVersion: String?,
    isSubscriber: Boolean?,
    articleId: String?,
    articleType: String?,
    articleSection: String?,
    keywords: List<String>?,
    taxonomyPrimary: String?,
    adZone: String?,
    articleUrl: String?,
    adLocation: Int,
    pageType: String?,
    pageTypeDetail: String?,
    isSelmeMexActive: Boolean,
    customTargetingMap: Map<String, String>?,
): AdManagerAdRequest.Builder {
    addCommonAdTargeting(
        vxId,
        deviceType,
        appVersion,
        isSubscriber,
        articleSection,
        adLocation,
        isSelmeMexActive,
        customTargetingMap
    )

    // Article related
    articleUrl?.let {
        // A URL the builder rejects with IllegalArgumentException is logged and skipped, so the
        // rest of the targeting is still applied.
        try {
            setContentUrl(it)
        } catch (e: IllegalArgumentException) {
            UACModule.logger.e(TAG, "articleUrl not set", e)
        }
    }

    addCustomTargeting(DJAdCustomTargetingParameter.AD_PAGE.key, PageType.ARTICLE.key)

    articleId?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.ARTICLE_ID.key, it)
    }

    articleType?.let {
        addCustomTargeting(
            DJAdCustomTargetingParameter.ARTICLE_TYPE.key,
            it.replaceSpecialCharacters()
        )
    }

    // Keywords are joined before cleaning, so the joining commas survive: ["Q&A", "tech"] becomes
    // "Q&A,tech" and then "QandA,tech".
    keywords?.let {
        addCustomTargeting(
            DJAdCustomTargetingParameter.ARTICLE_KEYWORDS.key,
            it.joinToString(",").replaceSpecialCharacters()
        )
    }

    taxonomyPrimary?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.TAXONOMY_PRIMARY.key, it)
    }

    // For adZone "news/world/europe" this sends taxonomyarray "news,world,europe", l1 "news" and
    // l2 "world"; with a single segment such as "news", l2 is sent empty.
    adZone?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.TAXONOMY_ARRAY.key, it.replace("/", ","))
        addCustomTargeting(DJAdCustomTargetingParameter.L1.key, it.split("/").firstOrNull() ?: "")
        addCustomTargeting(DJAdCustomTargetingParameter.L2.key, it.split("/").getOrNull(1) ?: "")
    }

    pageType?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.PAGE_TYPE.key, it)
    }

    pageTypeDetail?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.PAGE_TYPE_DETAIL.key, it)
    }

    return this
}

internal fun AdManagerAdRequest.Builder.addSectionAdTargeting(
    vxId: String?,
    deviceType: DeviceType,
    appVersion: String?,
    isSubscriber: Boolean?,
    adZone: String?,
    articleSection: String?,
    adLocation: Int,
    isSelmeMexActive: Boolean,
    customTargetingMap: Map<String, String>?,
): AdManagerAdRequest.Builder {
    addCommonAdTargeting(
        vxId,
        deviceType,
        appVersion,
        isSubscriber,
        articleSection,
        adLocation,
        isSelmeMexActive,
        customTargetingMap
    )

    // Section related
    addCustomTargeting(DJAdCustomTargetingParameter.AD_PAGE.key, PageType.SECTION.key)
    // Unlike the article path, the whole adZone goes to l1 unsplit, so "news/world" is sent as l1
    // "news/world", and no l2 or taxonomy array is added.
    adZone?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.L1.key, it)
    }

    return this
}

internal fun AdManagerAdRequest.Builder.addComscoreTargeting(
    activationCategories: List<String>
): AdManagerAdRequest.Builder =
    this.apply {
        // Uses the list overload of addCustomTargeting, so each category is a separate value under
        // the psg key.
        addCustomTargeting(DJAdCustomTargetingParameter.COMSCORE_PSG.key, activationCategories)
    }

/**
 * Sets the keys shared by article and section requests; both public targeting builders call it
 * before adding their own keys.
 */
private fun AdManagerAdRequest.Builder.addCommonAdTargeting(
    vxId: String?,
    deviceType: DeviceType,
    appVersion: String?,
    isSubscriber: Boolean?,
    articleSection: String?,
    adLocation: Int,
    isSelmeMexActive: Boolean,
    customTargetingMap: Map<String, String>?,
): AdManagerAdRequest.Builder {
    vxId?.let {
        // For vxId "abc", the vxid value is "V2-abc", while ppid and the publisher-provided ID are
        // both "V2abc", without the dash.
        addCustomTargeting(DJAdCustomTargetingParameter.VXID.key, "$VXID_PREFIX$vxId")
        addCustomTargeting(DJAdCustomTargetingParameter.PPID.key, "$PPID_PREFIX$vxId")
        setPublisherProvidedId("$PPID_PREFIX$vxId")
    }

    appVersion?.let {
        addCustomTargeting(DJAdCustomTargetingParameter.APP_VERSION.key, appVersion)
    }

    // A null isSubscriber maps to unknown instead of skipping the key, so usertype is always sent.
    addCustomTargeting(
        DJAdCustomTargetingParameter.USER_TYPE.key,
        isSubscriber?.let {
            if (it) DJAdUserType.SUBSCRIBER.key else DJAdUserType.NONSUBSCRIBER.key
        } ?: DJAdUserType.UNKNOWN.key
    )

    // The device key already holds two comma-separated values, such as "androidphone,appview".
    addCustomTargeting(DJAdCustomTargetingParameter.ENVIRONMENT.key, deviceType.key)
    addCustomTargeting(DJAdCustomTargetingParameter.WEB_VIEW.key, "n")

    articleSection?.let {
        addCustomTargeting(
            DJAdCustomTargetingParameter.ARTICLE_SECTION.key,
            articleSection.replaceSpecialCharacters()
        )
    }

    addCustomTargeting(DJAdCustomTargetingParameter.AD_COMPONENT.key, AD_COMPONENT_UAC)

    // An adLocation of 3 is sent as "mobile_3".
    addCustomTargeting(
        DJAdCustomTargetingParameter.AD_LOCATION.key,
        getFormattedAdLocationForIndex(adLocation)
    )

    // Reads the shared counter at build time, so a request built before the count changes keeps
    // the older number.
    addCustomTargeting(
        DJAdCustomTargetingParameter.PAGE_VIEW.key,
        PageViewTargeting.pageViewsCount.toString()
    )

    addCustomTargeting(
        DJAdCustomTargetingParameter.SELMEMEX_ACTIVE.key,
        isSelmeMexActive.toString()
    )

    // Caller-supplied pairs are added last, after every fixed key, and are not passed through
    // replaceSpecialCharacters.
    customTargetingMap?.forEach { (key, value) ->
        addCustomTargeting(key, value)
    }

    return this
}

private fun getFormattedAdLocationForIndex(index: Int): String {
    return "$AD_LOCATION_MOBILE$index"
}

// Replaces ampersands with "and" and removes quotes, brackets and other special characters.
internal fun String.replaceSpecialCharacters(): String {
    // "&amp;" must be replaced before a bare "&"; otherwise it becomes "andamp;" and then "andamp"
    // once ";" is stripped.
    return replace("&amp;", "and")
        .replace("&", "and")
        .replace("[\"'’=!+#*~;^()<>\\[\\]]".toRegex(), "")
}
