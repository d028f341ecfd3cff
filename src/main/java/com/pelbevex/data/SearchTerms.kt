package com.pelbevex.data

// SearchQuery calls the search-term cleaners of SearchFiltersKt.kt on the string itself.

/** [searchName] of this string. */
internal fun String.searchName(): String = searchName(this)

/** [searchValue] of this string. */
internal fun String.searchValue(): String = searchValue(this)
