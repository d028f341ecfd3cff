package com.pelbevex.data

/**
 * Parses JSON text into a Review through the shared Api.json decoder.
 */
suspend fun addPendingReviewSend(text: String): Review =
    Api.json.decodeFromString(Review.serializer(), text)
