/*
 * Decodes a JSON array body into CommitFile objects using the shared Api.json.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPullFiles(body: String): List<CommitFile> = Api.json.decodeFromString<List<CommitFile>>(body)
