package com.pelbevex.data

/**
 * Decodes a JSON response body into CheckRuns using Api.json.
 */
suspend fun checkRunsGet(body: String): CheckRuns =
    Api.json.decodeFromString(CheckRuns.serializer(), body)
