/*
 * Parses JSON text into a single Comment using the shared Api.json decoder.
 */
package com.pelbevex.data

suspend fun editGistComment(text: String) = Api.json.decodeFromString(Comment.serializer(), text)
