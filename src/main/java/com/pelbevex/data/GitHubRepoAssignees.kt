/*
 * Fetches one page of a repository's assignees with an authenticated GET, passes the response
 * through Api.ensureOk, then decodes its body.
 */
package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubRepoAssignees(o: String, n: String, i: Int): List<Assignable> {
    val r = Api.call("GET", pagedUrl(i, GitHub.repoPath(o, n), "/assignees?per_page=100&page="), authed = true)
    val text = Api.ensureOk(r).body
    // Decoding runs on the IO dispatcher rather than the caller's context.
    return withContext(Dispatchers.IO) { Api.json.decodeFromString(ListSerializer(Assignable.serializer()), text) }
}
