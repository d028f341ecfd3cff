/*
 * Fetches one page of issue search results, sorted descending by the selected option.
 */
package app.ui4

import com.pelbevex.data.GitHub

/**
 * selectedSort must be a valid index into sortOptions, or the lookup throws.
 */
private suspend fun searchIssuesCoroutine(
    page: Int,
    query: String,
    sortOptions: List<String>,
    selectedSort: Int
) = GitHub.searchIssues(query, page, sortOptions[selectedSort], "desc").items
