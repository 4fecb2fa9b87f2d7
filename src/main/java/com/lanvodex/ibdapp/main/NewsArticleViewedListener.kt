/*
 * Callback for reporting that the article with this id, and optional publish date, was viewed.
 */
package com.lanvodex.ibdapp.main

interface NewsArticleViewedListener {
    fun onViewed(id: Int, publishDate: String?);
}
