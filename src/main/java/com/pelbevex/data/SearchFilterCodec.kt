package com.pelbevex.data

import kotlinx.serialization.json.Json

/**
 * JSON persistence for [SearchFilters].
 *
 * Decoding is lenient and ignores unknown keys.
 */
object SearchFilterCodec {

    private val json = Json {
        // Keys that SearchFilters lacks are skipped, so decode returns filters instead of null for
        // such blobs.
        ignoreUnknownKeys = true
        // Also accepts loosely formatted JSON, such as unquoted strings.
        isLenient = true
    }

    /** Encode [filters] to a JSON string. */
    fun encode(filters: SearchFilters): String = json.encodeToString(SearchFilters.serializer(), filters)

    /** Decode a stored blob, or `null` when it is absent, blank, or not valid filter JSON. */
    fun decode(blob: String?): SearchFilters? =
        blob?.takeIf { it.trim().isNotEmpty() }
            ?.let { runCatching { json.decodeFromString(SearchFilters.serializer(), it) }.getOrNull() }
}
