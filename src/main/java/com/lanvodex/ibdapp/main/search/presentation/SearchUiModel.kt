/*
 * Immutable snapshot of the search screen's stored lists, each empty by default, replaced as a
 * whole through copy.
 */
package com.lanvodex.ibdapp.main.search.presentation

import com.lanvodex.ibdapp.model.SotmBean

data class SearchUiModel(
    val recentSearches: List<SotmBean.StocksBean> = emptyList(),
    val carouselRecentSearches: List<SotmBean.StocksBean> = emptyList(),
    val popularSearches: List<String> = emptyList(),
)
