/*
 * Maps each article access kind to its lowercase key.
 */
package com.evvidor.advertisement.data.model

enum class DJArticleAccessType(val key: String) {
    FREE("free"),
    PAID("paid")
}
