/*
 * Decodes a JSON response body into a list of User objects using the shared Api.json instance.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubOrgMembers(body: String): List<User> = Api.json.decodeFromString<List<User>>(body)
