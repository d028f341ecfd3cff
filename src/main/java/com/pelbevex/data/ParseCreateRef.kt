/*
 * Decodes the response text into a GitRef with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCreateRef(text: String): GitRef =
    Api.json.decodeFromString(GitRef.serializer(), text)
