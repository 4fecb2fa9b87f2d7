package com.lanvodex.ibdapp.main.search.domain.usecase

import androidx.paging.PagingData
import com.lanvodex.ibdapp.main.search.domain.SearchRepository
import com.lanvodex.ibdapp.main.search.presentation.SearchUiResults
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Use case: run paged lookup through [SearchRepository]. */
class SearchStocksOrKeywords @Inject constructor(private val repository: SearchRepository) {

    /**
     * Params: `query` — lookup string.
     * Returns: paging flow of [SearchUiResults].
     * Side effects: delegates to repository.
     */
    operator fun invoke(query: String): Flow<PagingData<SearchUiResults>> {
        // The query is passed through as given; blank or untrimmed input is not filtered here, so
        // callers decide whether to search.
        return repository.search(query)
    }

}
