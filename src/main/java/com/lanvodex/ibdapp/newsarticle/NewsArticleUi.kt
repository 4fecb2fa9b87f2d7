/*
 * Immutable state for an article page, replaced whole through copy.
 */
package com.lanvodex.ibdapp.newsarticle

data class NewsArticleUi(
    val position: Int = 0,
    val wasSwipe: Boolean = false,
    val isAdBottomVisible: Boolean = false
)
