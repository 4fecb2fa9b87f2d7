package com.lanvodex.ibdapp.newsarticle

import com.lanvodex.ibdapp.widgets.MyJwPlayerView

/**
 * Full screen for a video embedded in an article: the player moves to the window's root, and
 * becomes the article's selected player so that rotation and resume act on it.
 */
internal class VideoFullscreenHandler(
    newsActivity: SwipingNewsActivity,
    private val playerView: MyJwPlayerView,
    private val fragment: NewsArticleFragment
) : FragmentPlayerFullscreenHandler(newsActivity, playerView) {

    override fun onFullscreenRequested() {
        fragment.selectedPlayerView = playerView
        super.onFullscreenRequested()
    }
}
