/*
 * Decodes a JSON object body into a map from string keys to Long values using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

suspend fun languagesGet(body: String): Map<String, Long> = Api.json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), body)
