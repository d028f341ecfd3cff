package com.pelbevex.data

/** Decodes a single-run payload. */
internal object RunDecoder {
    /**
     * The body must be one JSON object, not a list; otherwise decoding throws.
     */
    fun decode(body: String): Run =
        Api.json.decodeFromString(Run.serializer(), body)
}
