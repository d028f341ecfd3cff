/*
 * Scans every batch of a wave in its own coroutine and returns once all finish; all batches get
 * the same pages and records counters.
 */
package com.pelbevex.data

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** 并发扫描一波中的每一批列表，并等待全部完成 */
internal suspend fun scanMembershipsScans(
    wave: List<List<GitHubStarList>>,
    client: UserListsClient,
    account: StarListAccount,
    repositoryId: String,
    pages: AtomicInteger,
    records: AtomicInteger,
) = coroutineScope {
    // If any batch fails, coroutineScope cancels the rest and awaitAll rethrows; otherwise results
    // come back in wave order.
    wave.map { batch ->
        async { scanMembershipsBatch(client, account, batch, repositoryId, pages, records) }
    }.awaitAll()
}
