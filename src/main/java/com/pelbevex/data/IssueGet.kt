/*
 * Decodes a JSON body into a single Issue using Api.json.
 */
package com.pelbevex.data

suspend fun issueGet(body: String): Issue = Api.json.decodeFromString(Issue.serializer(), body)
