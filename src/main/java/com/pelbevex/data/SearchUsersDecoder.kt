package com.pelbevex.data

/**
 * Decodes a user-search payload for [GitHub.searchUsers], so the parse
 * can be exercised apart from the GET.
 */
internal object SearchUsersDecoder {
    /**
     * Each search hit is decoded as a User inside the SearchResult wrapper.
     */
    fun decode(body: String): SearchResult<User> =
        Api.json.decodeFromString(SearchResult.serializer(User.serializer()), body)
}
