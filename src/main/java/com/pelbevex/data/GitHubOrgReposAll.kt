/*
 * Decodes a JSON array body into Repo objects with the shared Api.json configuration.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubOrgReposAll(body: String): List<Repo> = Api.json.decodeFromString<List<Repo>>(body)
