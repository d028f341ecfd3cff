/*
 * Decodes a JSON body into a single Commit with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCommit(body: String): Commit =
    Api.json.decodeFromString(Commit.serializer(), body)
