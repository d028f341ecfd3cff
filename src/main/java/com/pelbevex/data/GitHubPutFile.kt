/*
 * Decodes the given JSON text into a single FileCommit object using Api.json.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPutFile(text: String): FileCommit = Api.json.decodeFromString<FileCommit>(text)
