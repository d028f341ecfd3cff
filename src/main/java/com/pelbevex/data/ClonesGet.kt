package com.pelbevex.data

/**
 * Decodes clone traffic JSON into Traffic through Api.json.
 */
suspend fun clonesGet(body: String): Traffic =
    Api.json.decodeFromString(Traffic.serializer(), body)
