/*
 * Decodes response text holding JSON into a Comment with the shared Api.json decoder.
 */
package com.pelbevex.data

suspend fun addCommentSend(text: String): Comment =
    Api.json.decodeFromString(Comment.serializer(), text)
