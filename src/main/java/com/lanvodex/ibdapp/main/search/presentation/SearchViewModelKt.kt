package com.lanvodex.ibdapp.main.search.presentation

/**
 * These limits trim lists from the front. Shorter lists are kept whole.
 */
const val MAX_POPULAR_SEARCHES = 6
const val MAX_RECENT_SEARCHES = 5
