/*
 * Search repository backed by three sources: a paging pager over the search services, the stored
 * recent searches, and popular terms from the remote data source. Search results come back as a
 * Flow, while the recent and popular lists are returned directly.
 */
package com.lanvodex.ibdapp.main.search.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager
import com.lanvodex.ibdapp.main.search.data.datasource.IBDSearchServices
import com.lanvodex.ibdapp.main.search.data.datasource.PopularSearchRemoteDataSource
import com.lanvodex.ibdapp.main.search.data.datasource.QuerylyApiServices
import com.lanvodex.ibdapp.main.search.data.datasource.SearchNewsDataSource
import com.lanvodex.ibdapp.main.search.domain.SearchRepository
import com.lanvodex.ibdapp.main.search.presentation.SearchUiResults
import com.lanvodex.ibdapp.model.SotmBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepositoryImpl @Inject constructor(
    private val iBDSearchServices: IBDSearchServices,
    private val queryService: QuerylyApiServices,
     private val popularSearchDataSource: PopularSearchRemoteDataSource
) : SearchRepository {

    override fun search(query: String): Flow<PagingData<SearchUiResults>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { SearchNewsDataSource(iBDSearchServices,queryService, query) }
        ).flow
    }

    override fun getRecentSearch(): List<SotmBean.StocksBean> {
        return RecentSearchItemManager.getRecentSearchResults()
    }

    override suspend fun getPopularSearch(): List<String> {
            val result = popularSearchDataSource.getPopularSearch()
            // A failed fetch is swallowed and shown as no popular terms rather than surfaced as an
            // error.
            if(result.isFailure){
                return emptyList()
            }

            // A success with no metadata or no popular list also gives an empty list.
            return result.getOrThrow().metadata?.popular ?: emptyList()

    }

    companion object {
        /**
         * Ten items per page, with placeholders disabled, so the list only grows by loaded items.
         */
        const val PAGE_SIZE: Int = 10
        const val SECTION_VIDEOS: String = "IBD Videos"

    }
}
