/*
 * Decodes a JSON array body into a list of Pull objects with Api.json.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPulls(body: String): List<Pull> = Api.json.decodeFromString<List<Pull>>(body)
