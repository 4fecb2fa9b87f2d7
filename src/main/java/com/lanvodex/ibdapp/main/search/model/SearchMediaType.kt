/*
 * Enumerates two podcast media types, each carrying a string alias.
 */
package com.lanvodex.ibdapp.main.search.model

enum class SearchMediaType(val alias: String) {
    INVESTING_IBD_PODCAST("investingWithIBDPodcast"),
    GROWTH_STORIES_PODCAST("growthStoriesPodcast"),
}
