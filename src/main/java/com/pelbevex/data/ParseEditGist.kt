/*
 * Decodes the response text into a Gist with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseEditGist(text: String): Gist = Api.json.decodeFromString(Gist.serializer(), text)
