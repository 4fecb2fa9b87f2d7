/*
 * Rows of the paged search results: stocks and news from the search, plus header labels inserted
 * between them as section titles.
 */
package com.lanvodex.ibdapp.main.search.presentation

import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.model.SotmBean

sealed class SearchUiResults {
    data class StockItem(val stock: SotmBean.StocksBean): SearchUiResults()

    data class NewsItem(val news: NewsBean): SearchUiResults()

    data class HeaderItem(val text: String): SearchUiResults()
}
