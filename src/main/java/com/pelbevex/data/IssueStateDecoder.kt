package com.pelbevex.data

/**
 * Decodes the issue payload returned by [GitHub.setIssueState], so the parse is
 * a pure function that can be exercised apart from the network.
 */
internal object IssueStateDecoder {
    /**
     * The whole response decodes as an Issue; a malformed body throws rather than returning null.
     */
    fun decode(text: String): Issue = Api.json.decodeFromString(Issue.serializer(), text)
}
