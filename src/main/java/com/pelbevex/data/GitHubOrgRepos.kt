/*
 * Parses a JSON body into a list of Repo objects; malformed JSON throws from decodeFromString.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubOrgRepos(body: String): List<Repo> = Api.json.decodeFromString<List<Repo>>(body)
