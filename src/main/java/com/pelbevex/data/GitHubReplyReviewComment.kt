/*
 * Decodes JSON text into a single ReviewComment using the shared Api.json instance.
 */
package com.pelbevex.data

suspend fun GitHubReplyReviewComment(text: String): ReviewComment = Api.json.decodeFromString(ReviewComment.serializer(), text)
