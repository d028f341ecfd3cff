package com.pelbevex.data

/**
 * Fetches a commit's combined status, keeping only its statuses list, wrapped in a Result.
 */
suspend fun checksStatusesFetch(owner: String, repo: String, sha: String, force: Boolean) =
    runCatching { GitHub.combinedStatus(owner, repo, sha, force).statuses }
