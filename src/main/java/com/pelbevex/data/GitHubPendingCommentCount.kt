/*
 * Decodes a JSON body into ReviewComment objects, returning the whole list rather than a number.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPendingCommentCount(body: String): List<ReviewComment> = Api.json.decodeFromString<List<ReviewComment>>(body)
