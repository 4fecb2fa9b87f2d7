/*
 * Values for the page targeting key: article pages and section fronts.
 */
package com.evvidor.advertisement.data.model

enum class PageType(val key: String) {
    ARTICLE("article"),
    SECTION("sectionfront")
}
