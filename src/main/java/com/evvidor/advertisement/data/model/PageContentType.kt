/*
 * Each content type carries a parameter value that begins with an underscore, except OTHER.
 */
package com.evvidor.advertisement.data.model

enum class PageContentType(val parameterValue: String) {
    HOME("_Home"),
    VIDEO("_Video"),
    ARTICLE("_Article"),
    OTHER("")
}
