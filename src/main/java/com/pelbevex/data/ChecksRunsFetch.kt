package com.pelbevex.data

/**
 * Fetches check runs for a commit sha, returning a Result instead of throwing.
 */
suspend fun checksRunsFetch(owner: String, repo: String, sha: String, force: Boolean) =
    runCatching { GitHub.checkRuns(owner, repo, sha, force) }
