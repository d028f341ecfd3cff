/*
 * Parses a JSON response body into a list of Review objects via Api.json.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPullReviews(body: String): List<Review> = Api.json.decodeFromString<List<Review>>(body)
