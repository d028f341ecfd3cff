/*
 * Decodes a JSON body holding one object into a single Pull.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPull(body: String): Pull = Api.json.decodeFromString<Pull>(body)
