/*
 * Parses a JSON body into a list of Commit objects; malformed input throws.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPullCommits(body: String): List<Commit> = Api.json.decodeFromString<List<Commit>>(body)
