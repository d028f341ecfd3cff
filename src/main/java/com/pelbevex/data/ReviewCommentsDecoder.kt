package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Decodes the review-comment list that [GitHub.reviewComments] reads with a GET.
 * `Json.decodeFromString` is synchronous, so the caller decides where it runs.
 */
internal object ReviewCommentsDecoder {
    /**
     * The body must be a JSON array; each element is decoded as a ReviewComment, and an empty
     * array gives an empty list.
     */
    fun decode(body: String): List<ReviewComment> =
        Api.json.decodeFromString(ListSerializer(ReviewComment.serializer()), body)
}
