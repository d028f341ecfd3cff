package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Decodes a JSON array of Gist objects; order follows the body.
 */
suspend fun gists(body: String) = Api.json.decodeFromString(ListSerializer(Gist.serializer()), body)
