/*
 * Fetches one page of a repository's subscribers: it builds the path, sends a GET that passes
 * forceRefresh through, checks the response with Api.ensureOk, then decodes the body.
 */
package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun watchersPage(
    owner: String,
    repo: String,
    page: Int,
    forceRefresh: Boolean,
): List<User> {
    val repoPath = GitHub.repoPath(owner, repo)
    // With 30 per page, page 2 requests subscribers 31 to 60.
    val path = "$repoPath/subscribers?per_page=30&page=$page"
    val resp = Api.ensureOk(Api.call("GET", path, forceRefresh = forceRefresh))
    // Only the JSON decoding runs on the dispatcher.
    return withContext(Dispatchers.IO) { decodeWatchers(resp.body) }
}
