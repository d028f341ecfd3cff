package com.pelbevex.data

/**
 * Parses JSON text into a ReviewComment via Api.json; malformed input throws.
 */
suspend fun addPendingReviewCommentSend(text: String): ReviewComment =
    Api.json.decodeFromString(ReviewComment.serializer(), text)
