/*
 * Requests one page of repository labels with an authenticated GET, passes it through
 * Api.ensureOk, then decodes the body.
 */
package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubRepoLabels(o: String, n: String, i: Int): List<Label> {
    val r = Api.call("GET", pagedUrl(i, GitHub.repoPath(o, n), "/labels?per_page=100&page="), authed = true)
    val text = Api.ensureOk(r).body
    // The JSON array is decoded on Dispatchers.IO.
    return withContext(Dispatchers.IO) { Api.json.decodeFromString(ListSerializer(Label.serializer()), text) }
}
