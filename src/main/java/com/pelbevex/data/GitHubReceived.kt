/*
 * Decodes a JSON array body into a list of Event objects via Api.json.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubReceived(body: String): List<Event> = Api.json.decodeFromString<List<Event>>(body)
