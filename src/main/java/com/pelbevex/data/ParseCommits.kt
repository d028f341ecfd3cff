/*
 * Decodes a JSON array body into a list of Commit; an empty array gives an empty list.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

fun parseCommits(body: String): List<Commit> =
    Api.json.decodeFromString(ListSerializer(Commit.serializer()), body)
