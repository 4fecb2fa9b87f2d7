/*
 * Maps each targeting parameter to the key string it is sent under in ad requests; every key is
 * lowercase except the one for SELMEMEX_ACTIVE.
 */
package com.evvidor.advertisement.data.model

enum class DJAdCustomTargetingParameter(val key: String) {
    VXID("vxid"),
    PPID("ppid"),
    APP_VERSION("appversion"),
    USER_TYPE("usertype"),
    ARTICLE_ID("articleid"),
    ARTICLE_TYPE("articletype"),
    AD_PAGE("page"),
    ARTICLE_KEYWORDS("keywords"),
    ARTICLE_SECTION("articlesection"),
    ENVIRONMENT("environment"),
    WEB_VIEW("webview"),
    COMSCORE_PSG("psg"),
    TAXONOMY_PRIMARY("taxonomyprimary"),
    TAXONOMY_ARRAY("taxonomyarray"),
    L1("l1"),
    L2("l2"),
    AD_COMPONENT("adcomponent"),
    AD_LOCATION("adlocation"),
    PAGE_VIEW("pageview"),
    PAGE_TYPE("pagetype"),
    PAGE_TYPE_DETAIL("pagetypedetail"),
    /**
     * Sent with the value "true" or "false", taken from isSelmeMexActive.
     */
    SELMEMEX_ACTIVE("RAMPID")
}
