/*
 * Feeds the search screen. An init coroutine loads popular searches into one state flow, and
 * onRecentSearchChanges reloads recent searches into it. Each update copies the current state, so
 * the other fields are kept. search returns a paged result stream with section headers, reused
 * while the query text stays the same.
 */
package com.lanvodex.ibdapp.main.search.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.lanvodex.ibdapp.main.search.domain.usecase.GetPopularSearch
import com.lanvodex.ibdapp.main.search.domain.usecase.GetRecentSearch
import com.lanvodex.ibdapp.main.search.domain.usecase.SearchStocksOrKeywords
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val MAX_POPULAR_SEARCHES = 6
const val MAX_RECENT_SEARCHES = 5

class SearchViewModel @Inject constructor(
    private val searchStocksOrKeywords: SearchStocksOrKeywords,
    private val getRecentSearch: GetRecentSearch,
    private val getPopularSearch: GetPopularSearch
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiModel())
    val uiState: Flow<SearchUiModel>
        get() = _uiState

    /**
     * Query and flow from the last search call, so a repeat call with the same text can reuse the
     * flow.
     */
    private var currentQueryValue: String? = null

    private var currentSearchResult: Flow<PagingData<SearchUiResults>>? = null

    init {
        viewModelScope.launch {
            val searches = getPopularSearch()
            _uiState.update {
                // min keeps subList in range: with 3 searches max is 3, and with 10 searches it is
                // 6.
                val max = min(searches.size, MAX_POPULAR_SEARCHES)
                it.copy(popularSearches = searches.subList(0, max))
            }
        }
    }

    fun search(queryString: String): Flow<PagingData<SearchUiResults>> {
        val lastResult = currentSearchResult
        if (queryString == currentQueryValue && lastResult != null) {
            return lastResult
        }
        currentQueryValue = queryString
        // Paging data is cached in viewModelScope before headers are added, so the separator map
        // runs again for each collector.
        val newResult = searchStocksOrKeywords(queryString)
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.insertSeparators { before, after ->
                    if (after == null) {
                        // we're at the end of the list
                        return@insertSeparators null
                    }

                    when {
                        // A list that starts with a stock gets the companies header first. A list
                        // that starts with news gets the stories header. The stories header is
                        // also added at each place where a stock is followed by news.
                        before == null && after is SearchUiResults.StockItem ->
                            SearchUiResults.HeaderItem("COMPANIES & QUOTES")
                        before == null || (before is SearchUiResults.StockItem && after is SearchUiResults.NewsItem) ->
                            SearchUiResults.HeaderItem("RELATED STORIES & VIDEOS")
                        else -> null
                    }
                }
            }
        currentSearchResult = newResult
        return newResult
    }

    fun onRecentSearchChanges() {
        // Unlike popular searches this runs on the calling thread; the carousel keeps at most the
        // first five entries.
        val searches = getRecentSearch()
        _uiState.update {
            it.copy(
                recentSearches = searches,
                carouselRecentSearches = searches.subList(0, min(searches.size, MAX_RECENT_SEARCHES))
            )
        }
    }
}
