/*
 * Decodes JSON text into a single ReviewComment through the Api.json configuration.
 */
package com.pelbevex.data

suspend fun editReviewComment(text: String) = Api.json.decodeFromString(ReviewComment.serializer(), text)
