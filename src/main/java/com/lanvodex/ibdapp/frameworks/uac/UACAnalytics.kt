/*
 * Turns app events into calls on UACModule.analytics, with each call wrapped in
 * uacClient.runWhenReady so it runs only once the client is ready. Page views use the subscriber
 * flag and vxid from UserProfile and the device locale. Video and ad events take their metadata
 * from the shared newsBean. Callers set newsBean before adTag, because setting adTag starts the
 * video session at once. lastTracker stops the same section from being reported twice in a row.
 */
package com.lanvodex.ibdapp.frameworks.uac

import android.net.Uri
import android.text.format.DateUtils

import com.evvidor.advertisement.analytics.data.VideoAdMetadata
import com.evvidor.advertisement.analytics.data.VideoMetadata
import com.evvidor.advertisement.di.UACModule
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.extensions.ibdDate2NewFormat
import com.jwplayer.pub.api.events.AdImpressionEvent

import java.util.Locale

import javax.inject.Inject

class UACAnalytics @Inject constructor(private val uacClient: UACClient) {

    var newsBean: NewsBean? = null
    /**
     * Holds the last section sent by sectionAnalytics. It is read and written only inside
     * runWhenReady blocks.
     */
    private var lastTracker: String? = null

    // Setting a new ad tag starts a new video player session.
    var adTag: String? = null
        set(value) {
            // The field is stored before the session starts so that the metadata holds the new
            // tag. Setting null, or the same tag again, still starts a new session.
            field = value

            onVideoPlayerSessionStart()
        }


    fun sectionAnalytics(section: String) {
        uacClient.runWhenReady {
            // Calling with "news" twice sends one page view. Calling with "news", then "market",
            // then "news" sends three.
            if (lastTracker != section) {
                lastTracker = section

                // The profile values are read when the block runs, not when the method is called.
                val vxid = UserProfile.vxidManager().vxid
                val isSubscribed = UserProfile.hasIBDEntitlement()

                UACModule.analytics.onSectionPageView(
                        section = section,
                        site = PRODUCT,
                        siteProduct = PRODUCT,
                        isSubscriber = isSubscribed,
                        vxId = vxid,
                        languageCode = Locale.getDefault().language,
                        region = Locale.getDefault().country,
                        sourceUrl = PRODUCT_URL
                )
            }
        }
    }

    fun articleAnalytics(article: NewsBean) {
        uacClient.runWhenReady {
            val vxid = UserProfile.vxidManager().vxid
            val isSubscribed = UserProfile.hasIBDEntitlement()
            // Reformats the publish date into a timestamp pattern with literal T and Z characters.
            val displayDate = article.publishDate.ibdDate2NewFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            UACModule.analytics.onArticlePageView(
                    id = "${article.id}",
                    eventTitle = article.title,
                    publishedDateTime = displayDate,
                    headLine = article.title,
                    type = "article",
                    videoCount = article.videoInfos?.size ?: 0,
                    authors = listOf(article.author),
                    section = article.section,
                    isArticleFree = article.isIsPremium.not(),
                    keywords = article.symbols,
                    sourceUrl = article.url,
                    isSubscriber = isSubscribed,
                    vxId = vxid,
                    site = PRODUCT,
                    pageContentSource = article.column,
                    pageSiteProduct = PRODUCT,
                    referrerUrl = PRODUCT_URL
            )
        }
    }

    private fun onVideoPlayerSessionStart() {
        uacClient.runWhenReady {
            // No event is sent if newsBean is null or its video list is null or empty. Only the
            // first video describes the session.
            newsBean?.videoInfos?.takeUnless { it.isEmpty() }?.let { infos ->
                val isSubscribed = UserProfile.hasIBDEntitlement()
                val videoInfo = infos.first()

                val metadata = VideoMetadata(
                        id = videoInfo.videoId,
                        url = newsBean?.videoUrl,
                        title = newsBean?.title,
                        adTagUri = adTag?.let { Uri.parse(it) },
                        durationInSeconds = videoInfo.videoLength.toDouble().toLong().toInt(),
                        formattedDuration = DateUtils.formatElapsedTime(videoInfo.videoLength.toDouble().toLong()),
                        assetCreationDate = newsBean?.publishDate?.ibdDate2NewFormat("MM.dd.yyyy"),
                        videoFormat = "standard",
                        description = newsBean?.abstract ?: "",
                        isSponsoredVideo = !newsBean?.sponsorLogoUrl.isNullOrEmpty(),
                        keywords = newsBean?.symbols,
                        type = "video",
                        linkShortUrl = newsBean?.videoUrl,
                        section = newsBean?.section?.ifEmpty { VIDEOS_SECTION },
                        subsection = newsBean?.column,
                        videoCredit = videoInfo.videoProducer,
                        videoFilename = videoInfo.videoName,
                        videoAdTagUnitId = "/2/ibd-androidapp/",
                        isUserSubscribed = isSubscribed
                )

                UACModule.analytics.onVideoPlayerSessionStart(
                        videoMetadata = metadata
                )
            }
        }
    }

    /**
     * This play callback and the other callbacks without metadata only forward the event once the
     * client is ready.
     */
    fun onVideoPlayerPlay() {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlayerPlay()
        }
    }

    fun onVideoPlayerPaused() {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlayerPaused()
        }
    }

    fun onVideoPlaybackCheckpointReached(progressPercent: Int) {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlaybackCheckpointReached(progressPercent)
        }
    }

    fun onVideoPlayerSeekCompleted(position: Long) {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlayerSeekCompleted(position)
        }
    }

    fun onVideoPlaybackComplete() {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlaybackComplete()
        }
    }

    fun onVideoPlayerAdvertisementStart(ad: AdImpressionEvent) {
        uacClient.runWhenReady {
            (newsBean?.videoInfos?.getOrNull(0))?.apply {
                ad.adId?.let { adId ->
                    val metadata = VideoAdMetadata(
                            id = adId,
                            position = ad.adPosition.ordinal.toLong(),
                            durationInSeconds = ad.player.duration,
                            adTitle = ad.adTitle,
                            adTagUri = ad.tag,
                            videoCredit = videoProducer,
                            videoFilename = videoName,
                            videoCaption = newsBean?.videoCaptionsUrl,
                            url = newsBean?.videoUrl,
                            isSkippable = ad.skipOffset != null,
                            creativeId = ad.creativeId,
                            adSystem = ad.adSystem,
                            totalAds = 1
                    )

                    UACModule.analytics.onVideoPlayerAdvertisementStart(
                            videoAdMetadata = metadata
                    )
                }
            }
        }
    }

    fun onVideoPlayerAdvertisementComplete() {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlayerAdvertisementComplete()
        }
    }

    fun onVideoPlayerAdvertisementClick() {
        uacClient.runWhenReady {
            UACModule.analytics.onVideoPlayerAdvertisementClick()
        }
    }
}
