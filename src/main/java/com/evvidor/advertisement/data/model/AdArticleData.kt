/*
 * Carries an article's ID, type, keywords, taxonomy, URL and page type as nullable fields; only
 * url has a default, null.
 */
package com.evvidor.advertisement.data.model

data class AdArticleData(
    val articleId: String?,
    val articleType: String?,
    val keywords: List<String>?,
    val taxonomyPrimary: String?,
    val url: String? = null,
    val pageType: String?,
    val pageTypeDetail: String?
)
