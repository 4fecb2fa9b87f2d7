package com.lanvodex.ibdapp.main.search.domain.usecase

import com.lanvodex.ibdapp.main.search.domain.SearchRepository
import com.lanvodex.ibdapp.model.SotmBean
import javax.inject.Inject

/** Use case: read recent-search entries from [SearchRepository]. */
class GetRecentSearch @Inject constructor(private val repository: SearchRepository) {

    /**
     * Params: none.
     * Returns: recent stock rows for UI lists.
     * Side effects: delegates to repository.
     */
    operator fun invoke(): List<SotmBean.StocksBean> {
        // Not suspending, so the repository read runs on whichever thread invokes this use case.
        return repository.getRecentSearch()
    }
}
