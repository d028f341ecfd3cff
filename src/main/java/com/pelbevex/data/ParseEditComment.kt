/*
 * Decodes the response text into a Comment with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseEditComment(text: String): Comment =
    Api.json.decodeFromString(Comment.serializer(), text)
