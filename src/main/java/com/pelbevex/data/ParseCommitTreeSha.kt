/*
 * Decodes the whole body into a Commit object using the shared Api.json.
 */
package com.pelbevex.data

fun parseCommitTreeSha(body: String): Commit =
    Api.json.decodeFromString(Commit.serializer(), body)
