/*
 * Parses one JSON object body into a RepositoryTree using the reified decodeFromString overload.
 */
package com.pelbevex.data

internal fun decodeTreeIndex(body: String): RepositoryTree =
    Api.json.decodeFromString<RepositoryTree>(body)
