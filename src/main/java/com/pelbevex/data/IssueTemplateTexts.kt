/*
 * Fetches the raw text of several content items concurrently and returns the name and text pairs
 * that succeeded.
 */
package com.pelbevex.data

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun issueTemplateTexts(
    wanted: List<Content>,
    owner: String,
    repoName: String,
    force: Boolean,
): List<Pair<String, String>> = coroutineScope {
    // Each item gets its own async in coroutineScope. awaitAll keeps input order, and
    // filterNotNull drops failed reads, so the result may be shorter.
    wanted.map { item ->
        async {
            issueTemplateText(
                item,
                owner,
                repoName,
                force,
            )
        }
    }.awaitAll().filterNotNull()
}
