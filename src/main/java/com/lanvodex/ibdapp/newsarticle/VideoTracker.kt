package com.lanvodex.ibdapp.newsarticle

import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.widgets.MyJwPlayerView
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.PlayEvent

/**
 * Tracks a video embedded in an article like the video page's tracker does. The player that last
 * started becomes the article's selected player, the one that rotation and resume act on, and the
 * article pages can't be swiped while a video is full screen.
 */
internal class VideoTracker(
    private val playerView: MyJwPlayerView,
    bean: NewsBean,
    private val fragment: NewsArticleFragment,
    private val newsActivity: SwipingNewsActivity,
    uacAnalytics: UACAnalytics
) : PlayerStateTracker(playerView, bean, uacAnalytics) {

    override fun onPlay(playEvent: PlayEvent) {
        super.onPlay(playEvent)
        fragment.selectedPlayerView = playerView
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        super.onFullscreen(fullscreenEvent)
        newsActivity.setViewSwippable(!fullscreenEvent.fullscreen)
    }
}
