package com.pelbevex.data

/**
 * Decodes the pull request payload returned by [GitHub.setPullState], so the parse
 * is a pure function that can be exercised apart from the network.
 */
internal object PullStateDecoder {
    /**
     * The whole response decodes as a Pull; a malformed body throws rather than returning null.
     */
    fun decode(text: String): Pull = Api.json.decodeFromString(Pull.serializer(), text)
}
