/*
 * Decodes the response text into a Release with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCreateRelease(text: String): Release =
    Api.json.decodeFromString(Release.serializer(), text)
