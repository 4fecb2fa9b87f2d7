/*
 * Converts one search hit into the app's NewsBean. It copies the text fields and turns the unix
 * timestamp into both publish and modified dates. For items in the video section, it builds a
 * stream manifest URL from the image file name. Parse failures are logged and produce an empty
 * URL.
 */
package com.lanvodex.ibdapp.main.search.data.datasource.models

import android.util.Log
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.TimeFormatter
import java.net.URI

/**
 * The image link fills both the full and thumbnail URLs, and pubdate is kept as display text
 * alongside the formatted timestamp.
 */
fun NewsQueryItem.toNewsBean(): NewsBean {
    return NewsBean().apply {
        setSearchId(this@toNewsBean.id)
        setTitle(this@toNewsBean.title)
        setAbstract(this@toNewsBean.description)
        setImageUrl(this@toNewsBean.image)
        setThumbnailImageUrl(this@toNewsBean.image)
        setUrl(this@toNewsBean.link)
        publishDate = TimeFormatter.unixTimeToEasternDateFormat(this@toNewsBean.pubdateunix)
        modifiedDate = TimeFormatter.unixTimeToEasternDateFormat(this@toNewsBean.pubdateunix)
        setPublishDateForDisplay(this@toNewsBean.pubdate)
        section = this@toNewsBean.section
        author = this@toNewsBean.creator
        column = this@toNewsBean.category
        // This is an exact, case-sensitive match, so any other spelling of the section leaves the
        // item as non-video.
        val videoNews: Boolean = this@toNewsBean.section == "IBD Videos"
        setIsVideo(videoNews)
        if (videoNews) {
            setVideoUrl(formatVideoUrl(this@toNewsBean.image))
            videoCaptionsUrl = ""
        }
        // The numeric id is the last space-separated token of the guid
        id = this@toNewsBean.guid?.split(" ")?.lastOrNull()?.toIntOrNull() ?: 0
    }
}

/**
 * Keeps the last path segment up to its first dot; a path ending in /abc123.jpg gives abc123,
 * which fills the manifest template.
 */
private fun formatVideoUrl(url: String): String {
    return try {
        val imageUri = URI(url)
        var imageKey: String? = imageUri.path
        // A URI without a path makes the !! throw, which lands in the catch below.
        val startIndex: Int = imageKey!!.lastIndexOf('/') + 1
        imageKey = imageKey.substring(startIndex)
        imageKey = imageKey.split("\\.".toRegex()).toTypedArray()[0]
        java.lang.String.format("https://content.jwplatform.com/manifests/%s.m3u8", imageKey)
    } catch (e: Exception) {
        // Any failure, such as a malformed URL, is logged and returns an empty video URL instead
        // of propagating.
        Log.e("NewsMapper", e.message ?: "")
        ""
    }
}
