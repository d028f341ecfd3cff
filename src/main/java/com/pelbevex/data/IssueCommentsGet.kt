/*
 * Decodes a JSON array body into Comment objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun issueCommentsGet(body: String): List<Comment> = Api.json.decodeFromString(ListSerializer(Comment.serializer()), body)
