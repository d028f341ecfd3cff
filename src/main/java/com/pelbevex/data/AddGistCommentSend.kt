package com.pelbevex.data

/**
 * Decodes gist comment JSON text into a Comment; decoding errors propagate.
 */
suspend fun addGistCommentSend(text: String): Comment =
    Api.json.decodeFromString(Comment.serializer(), text)
