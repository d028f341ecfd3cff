/*
 * Parses a JSON body holding one object into a RateLimit; malformed input throws.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubRateLimit(body: String): RateLimit = Api.json.decodeFromString<RateLimit>(body)
