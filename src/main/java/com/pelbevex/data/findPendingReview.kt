/*
 * Decodes a JSON array into a List of Review; an empty array gives an empty list.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun findPendingReview(body: String) = Api.json.decodeFromString(ListSerializer(Review.serializer()), body)
