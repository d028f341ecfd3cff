/*
 * Parses a JSON response body into PopularPath objects using the shared Api.json configuration
 * instance.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPopularPaths(body: String): List<PopularPath> = Api.json.decodeFromString<List<PopularPath>>(body)
