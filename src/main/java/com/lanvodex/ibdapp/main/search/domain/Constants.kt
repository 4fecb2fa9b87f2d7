/*
 * Declares package-level string constants for the search domain layer.
 */
package com.lanvodex.ibdapp.main.search.domain

const val KEY: String = "YOUR_API_KEY"

const val PRE_SEARCH: String = "1"
