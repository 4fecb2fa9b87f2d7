package com.lanvodex.ibdapp.newsarticle

import android.view.ViewGroup
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up a video embedded in an article: it builds the video's ad tag, then gives the player the
 * video, its poster, the ad and the captions, without starting playback. A video without a stream
 * URL takes its empty player back out of the article.
 */
internal class DynamicVideoLoader(
    private val fragment: NewsArticleFragment,
    private val bean: NewsBean,
    private val videoId: String,
    private val playerView: MyJwPlayerView,
    private val parent: ViewGroup?,
    private val videoURL: String?,
    private val portraitURL: String?,
    private val videoCaptionsURL: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (videoURL.isNullOrEmpty()) {
            parent?.removeView(playerView)
            return
        }
        val adUrl = fragment.uacAds.buildVideoAdUrl(fragment.requireContext(), bean, videoId)
        fragment.uacAnalytics.adTag = adUrl
        playerView.defaultConfigPlayer(videoURL, portraitURL ?: "", adUrl, videoCaptionsURL ?: "", false)
    }
}
