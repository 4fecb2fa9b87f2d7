/*
 * Gson model of the metadata block in a search reply. Of these fields, only popular is read by the
 * repository shown here, and it may be null.
 */
package com.lanvodex.ibdapp.main.search.data.datasource.models

import com.google.gson.annotations.SerializedName

class Metadata {
    @SerializedName("correction")
    val correction: String? = null
    @SerializedName("endindex")
    val endindex: Int = 0
    @SerializedName("filters")
    val filters: List<Any>? = null
    @SerializedName("popular")
    val popular: List<String>? = null
    @SerializedName("query")
    val query: String? = null
    @SerializedName("suggest")
    val suggest: String? = null
    @SerializedName("total")
    val total: Int = 0

}
