/*
 * Top-level Gson model of a search reply: the list of hits under "items" plus an optional metadata
 * block.
 */
package com.lanvodex.ibdapp.main.search.data.datasource.models

import com.google.gson.annotations.SerializedName

class QuerylyResponse {
    @SerializedName("items")
    val news: List<NewsQueryItem> = emptyList()
    @SerializedName("metadata")
    val metadata: Metadata? = null

}
