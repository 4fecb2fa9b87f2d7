package com.lanvodex.ibdapp.main.search.domain.usecase

import com.lanvodex.ibdapp.main.search.domain.SearchRepository
import javax.inject.Inject

/** Use case: load popular search strings from [SearchRepository]. */
class GetPopularSearch @Inject constructor(private val repository: SearchRepository) {
    /**
     * Params: none.
     * Returns: popular search list.
     * Side effects: delegates to repository.
     */
    suspend operator fun invoke(): List<String> {
        // Suspends, so call it from a coroutine; repository exceptions reach the caller unchanged,
        // since nothing is caught here.
        return repository.getPopularSearch()
    }
}
