/*
 * Gson model of one entry in the items list of a search reply. The mapper in NewsMapper reads it
 * to build a NewsBean.
 */
package com.lanvodex.ibdapp.main.search.data.datasource.models

import com.google.gson.annotations.SerializedName

class NewsQueryItem {
    @SerializedName("index")
    val index: Int = 0
    @SerializedName("_type")
    val type: Int = 0
    @SerializedName("_id")
    val id: Int = 0
    @SerializedName("title")
    val title: String? = null
    @SerializedName("description")
    val description: String? = null
    @SerializedName("creator")
    val creator: String? = null
    @SerializedName("category")
    val category: String? = null
    @SerializedName("contenttype")
    val contenttype: String? = null
    @SerializedName("pubdate")
    val pubdate: String? = null
    /**
     * This value is passed to TimeFormatter for both the publish date and the modified date. It
     * may be null when absent.
     */
    @SerializedName("pubdateunix")
    val pubdateunix: Long? = null
    @SerializedName("link")
    val link: String? = null
    @SerializedName("feedname")
    val feedname: String? = null
    @SerializedName("symbols")
    val symbols: String? = null
    /**
     * Only its last space-separated token is parsed, as the numeric NewsBean id.
     */
    @SerializedName("guid")
    val guid: String? = null
    /**
     * Unlike the other strings it is non-null, and the mapper passes it unchecked to
     * formatVideoUrl and both image setters.
     */
    @SerializedName("image")
    val image: String = ""
    /**
     * Compared with "IBD Videos" to mark the item as a video.
     */
    @SerializedName("section")
    val section: String? = null

}
