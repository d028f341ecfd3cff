/*
 * Turns a JSON array body into a list of Invitation objects via the shared Api.json decoder.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

private suspend fun CoroutineScope.gitHubPendingInvites(body: String): List<Invitation> = Api.json.decodeFromString<List<Invitation>>(body)
