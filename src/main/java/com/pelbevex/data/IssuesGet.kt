/*
 * Decodes a JSON array body into Issue objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun issuesGet(body: String): List<Issue> = Api.json.decodeFromString(ListSerializer(Issue.serializer()), body)
