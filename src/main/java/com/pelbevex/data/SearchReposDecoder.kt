package com.pelbevex.data

/**
 * Decodes a repository-search payload for [GitHub.searchRepos], so the parse
 * can be exercised apart from the GET.
 */
internal object SearchReposDecoder {
    /**
     * Each search hit is decoded as a Repo inside the SearchResult wrapper.
     */
    fun decode(body: String): SearchResult<Repo> =
        Api.json.decodeFromString(SearchResult.serializer(Repo.serializer()), body)
}
