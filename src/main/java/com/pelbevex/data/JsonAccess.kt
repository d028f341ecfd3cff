package com.pelbevex.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

// Lenient readers for GraphQL answers: a missing key, a JSON null or a value of another kind all
// give null, so callers decide what a gap means.

/** The object under [key]. */
fun JsonObject?.obj(key: String): JsonObject? = this?.get(key) as? JsonObject

/** The array under [key]. */
fun JsonObject?.arr(key: String): JsonArray? = this?.get(key) as? JsonArray

/** The string (or other primitive, as text) under [key]. */
fun JsonObject?.str(key: String): String? =
    (this?.get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** The string under [key] when this element is an object. */
fun JsonElement?.str(key: String): String? = (this as? JsonObject).str(key)

/** The integer under [key]. */
fun JsonObject?.int(key: String): Int? = (this?.get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.intOrNull

/** The elements that are objects. */
fun JsonArray.objects(): List<JsonObject> = mapNotNull { it as? JsonObject }
