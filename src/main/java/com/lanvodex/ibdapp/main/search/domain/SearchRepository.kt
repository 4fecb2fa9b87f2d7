package com.lanvodex.ibdapp.main.search.domain

import androidx.paging.PagingData
import com.lanvodex.ibdapp.main.search.presentation.SearchUiResults
import com.lanvodex.ibdapp.model.SotmBean
import kotlinx.coroutines.flow.Flow

/**
 * Data boundary for symbol lookup, popular searches and recent searches.
 */
interface SearchRepository {
    /**
     * Params: `query` — search string.
     * Returns: paging flow of [SearchUiResults].
     */
    fun search(query: String): Flow<PagingData<SearchUiResults>>

    /**
     * Params: none.
     * Returns: list of popular search strings.
     */
    suspend fun getPopularSearch(): List<String>

    /**
     * Params: none.
     * Returns: recent-search stock entries.
     */
    fun getRecentSearch(): List<SotmBean.StocksBean>
}
