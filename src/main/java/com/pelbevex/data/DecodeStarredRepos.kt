/*
 * Parses a JSON array body into Repo values; malformed JSON throws rather than yielding empty.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

internal fun decodeStarredRepos(body: String): List<Repo> =
    Api.json.decodeFromString(ListSerializer(Repo.serializer()), body)
