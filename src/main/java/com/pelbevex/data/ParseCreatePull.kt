/*
 * Decodes the response text into a Pull with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCreatePull(text: String): Pull =
    Api.json.decodeFromString(Pull.serializer(), text)
