/*
 * Parses a JSON array of tags; an empty array yields an empty list.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

internal fun decodeTags(body: String): List<Tag> =
    Api.json.decodeFromString(ListSerializer(Tag.serializer()), body)
