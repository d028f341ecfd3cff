package com.pelbevex.data

/**
 * Decodes a JSON response body into Artifacts using Api.json.
 */
suspend fun artifactsGet(body: String): Artifacts =
    Api.json.decodeFromString(Artifacts.serializer(), body)
