/*
 * Parses a JSON array body into a list of Gist values through Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

internal fun decodeStarredGists(body: String): List<Gist> =
    Api.json.decodeFromString(ListSerializer(Gist.serializer()), body)
