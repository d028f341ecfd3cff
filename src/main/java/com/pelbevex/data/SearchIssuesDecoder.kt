package com.pelbevex.data

/**
 * Decodes an issue-and-PR search payload for [GitHub.searchIssues], so the parse
 * can be exercised apart from the GET.
 */
internal object SearchIssuesDecoder {
    /**
     * Issue.serializer() fills the item type, so pull requests in results decode as Issue too.
     */
    fun decode(body: String): SearchResult<Issue> =
        Api.json.decodeFromString(SearchResult.serializer(Issue.serializer()), body)
}
