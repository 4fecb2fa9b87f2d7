/*
 * Paging source for mixed search results. Each load asks searchNews for a batch starting at the
 * key, which is an item index rather than a page number, and asks searchStocks for stock matches
 * only on the first page. toLoadResult puts stocks ahead of news and derives the previous and next
 * keys from the returned end index and total. An exception from the news call becomes
 * LoadResult.Error, while a stock failure only yields an empty list.
 */
package com.lanvodex.ibdapp.main.search.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanvodex.ibdapp.main.search.data.datasource.models.NewsQueryItem
import com.lanvodex.ibdapp.main.search.data.datasource.models.toNewsBean
import com.lanvodex.ibdapp.main.search.presentation.SearchUiResults
import com.lanvodex.ibdapp.model.SotmBean

class SearchNewsDataSource(
    private val iBDSearchServices:IBDSearchServices,
    private val ibdService: QuerylyApiServices?,
    private val query:String
) :
    PagingSource<Int, SearchUiResults>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, SearchUiResults> {
        try {

            // An empty query yields a single empty page with no keys, so paging stops without any
            // network call.
            if (query.isEmpty()) return LoadResult.Page(emptyList(), prevKey = null, nextKey = null)

            // The query index at which we should start from for a given page.
            val currentIndex = params.key ?: STARTING_PAGE_INDEX
            // If ibdService is null, querylyResponse is null and the end index and total fall back
            // to 0, so the page holds only stocks and nextPage is null because 0 < 0 is false.
            val querylyResponse = ibdService?.searchNews(
                "YOUR_QUERYLY_KEY", query,EXT_DATA_FIELDS, NEWS_PER_PAGE, currentIndex)

            val stocksResponse = getStocks(currentIndex)

            return toLoadResult(
                news = querylyResponse?.news ?: emptyList(),
                stocks = stocksResponse,
                currentIndex = querylyResponse?.metadata?.endindex ?: 0,
                totalResultsCount = querylyResponse?.metadata?.total ?: 0
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }

    /**
     * Keys are item indices, so the page near the anchor is reloaded from prevKey plus one page
     * size, or else from nextKey minus one page size.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchUiResults>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(NEWS_PER_PAGE) ?:
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(NEWS_PER_PAGE)
        }
    }

    /***
     * get stocks items  and for the first page only
     */
    private suspend fun getStocks(page: Int): List<SotmBean.StocksBean> {
        if (page == STARTING_PAGE_INDEX) return try {
            iBDSearchServices.searchStocks(query,STOCKS_PER_SEARCH) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        return emptyList()
    }

    /**
     * For example, an end index of 20 with 10 news items and a total of 35 gives prev = 20-10-10 =
     * 0 and next = 20. An end index of 10 with 10 items gives 10-10 <= 0, so there is no previous
     * page.
     */
    private fun toLoadResult(
        news: List<NewsQueryItem>,
        stocks: List<SotmBean.StocksBean>,
        currentIndex: Int,
        totalResultsCount: Int,
    ): LoadResult<Int, SearchUiResults> {
        // previous page
        val prevPage = if (currentIndex - news.size <= STARTING_PAGE_INDEX) null else currentIndex - news.size - NEWS_PER_PAGE
        // next page
        val nextPage = if (currentIndex < totalResultsCount) currentIndex else null

        val newsListItems = mutableListOf<SearchUiResults>()
        // add stocks
        newsListItems.addAll(stocks.map { SearchUiResults.StockItem(it) })
        //add news
        newsListItems.addAll(news.map { SearchUiResults.NewsItem(it.toNewsBean()) })
        return LoadResult.Page(newsListItems, prevPage, nextPage)
    }

    companion object{

        const val STOCKS_PER_SEARCH = 4 //num of item returned from the stock api
        const val STARTING_PAGE_INDEX:Int = 0
        const val NEWS_PER_PAGE = 10
        const val EXT_DATA_FIELDS =  "contenttype,section,creator,category,guid"
    }

}
