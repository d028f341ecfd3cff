package com.pelbevex.data

/**
 * Decodes a run-list payload. Pure and synchronous, so the decode can be exercised
 * apart from the HTTP call.
 */
internal object RunsDecoder {
    /**
     * The body is one Runs object, not a bare array of runs.
     */
    fun decode(body: String): Runs =
        Api.json.decodeFromString(Runs.serializer(), body)
}
