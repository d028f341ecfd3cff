package com.pelbevex.data

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Fails only when both lookups fail; a single failed half becomes an empty list.
suspend fun checksScope(owner: String, repo: String, sha: String, force: Boolean): Checks =
    coroutineScope {
        // Both lookups start before either is awaited, so they run concurrently.
        val runs = async { checksRunsFetch(owner, repo, sha, force) }
        val statuses = async { checksStatusesFetch(owner, repo, sha, force) }
        val runsResult = runs.await()
        val statusesResult = statuses.await()
        // Throws the check-runs error only when statuses also failed; the statuses error is
        // dropped.
        runsResult.exceptionOrNull()?.let { if (statusesResult.isFailure) throw it }
        Checks(runsResult.getOrDefault(emptyList()), statusesResult.getOrDefault(emptyList()))
    }
