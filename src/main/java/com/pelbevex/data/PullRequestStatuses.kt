/*
 * Fetches review and CI status for a page of pull requests in the background and caches it in one
 * shared map that callers observe through flow. loadPage snapshots Session.generation, sends one
 * GraphQL query built by PullStatusQuery, parses the reply and stores each PR under its
 * generation-prefixed key. Results are discarded if the generation changes before they arrive.
 * Entries from earlier generations stay in the map until the size bound evicts them.
 */
package com.pelbevex.data

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import app.i18n.Strings

/**
 * PR 的评审 / CI 状态存储：页级 GraphQL 拉取 → 合并 → 按 (身份代 + PR node id) 缓存。
 */
internal object PullRequestStatuses {

    /** 本存储自管的状态表。 */
    private val store = MutableStateFlow<Map<String, PullStatus>>(emptyMap())

    /** 只读的状态 flow。 */
    val flow: StateFlow<Map<String, PullStatus>> = store.asStateFlow()

    /** key = 身份代 + PR node id。 */
    fun key(generation: Int, nodeId: String): String = "$generation:$nodeId"

    /** 缓存条目上限。 */
    private const val MAX_ENTRIES = 1000

    /** 合并新旧状态；超出上限时只保留最后 [MAX_ENTRIES] 条。 */
    private fun boundedEntries(
        current: Map<String, PullStatus>,
        fresh: Map<String, PullStatus>,
    ): Map<String, PullStatus> {
        // Map plus keeps insertion order and overwrites an existing key in its original position,
        // so a refreshed PR does not move toward the end.
        val merged = current + fresh
        if (merged.size <= MAX_ENTRIES) return merged

        // Drops the oldest-inserted keys first: 995 cached plus 10 new gives 1005, so the first 5
        // are removed.
        val bounded = merged.entries.toList().takeLast(MAX_ENTRIES)
        val aged = LinkedHashMap<String, PullStatus>()
        for (entry in bounded) aged[entry.key] = entry.value
        return aged
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 页级批量拉取：一次 GraphQL 请求取整页 PR 的状态 → 合并 → 缓存。 */
    fun loadPage(owner: String, name: String, pulls: List<Pull>) {
        val numbers = pulls.map { it.number }.filter { it > 0 }.distinct()
        if (numbers.isEmpty() || Session.token == null) return
        // Captured before launching; a session change while the request is in flight makes the
        // result stale.
        val generation = Session.generation
        scope.launch {
            try {
                // Checked again once the coroutine runs, so no request is sent for a session that
                // has already changed.
                if (Session.generation != generation) return@launch
                val query = PullStatusQuery.build(numbers)
                val root = Api.graphqlRoot(
                    query,
                    mapOf("owner" to owner, "name" to name)
                )
                val errorCount = (root["errors"] as? JsonArray)?.size ?: 0
                // 响应带 errors 时不写缓存。
                if (errorCount > 0 || Session.generation != generation) return@launch
                val data = root["data"] as? JsonObject ?: return@launch
                // Only PRs whose node id came back are stored. Requested numbers missing from the
                // reply leave any older cached entry untouched.
                val statuses = PullStatusQuery.parse(data, numbers)
                    .mapKeys { (nodeId, _) -> key(generation, nodeId) }
                store.update { current -> boundedEntries(current, statuses) }
            } catch (error: CancellationException) {
                // Rethrown so that scope cancellation ends the coroutine instead of being logged
                // as a fetch failure.
                throw error
            } catch (error: Throwable) {
                // Any other failure, including a parse or network error, is only logged and leaves
                // the store unchanged.
                AppLog.warn("network", Strings.format("PR 状态读取失败：{0}", error.message))
            }
        }
    }
}
