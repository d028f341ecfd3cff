/*
 * Decodes a JSON array body into a List of Comment, one per element.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun gistComments(body: String) = Api.json.decodeFromString(ListSerializer(Comment.serializer()), body)
