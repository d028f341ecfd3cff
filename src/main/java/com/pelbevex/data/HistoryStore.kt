/*
 * Reads and writes each login's HistoryData as one JSON string through LocalRecordStorage. Each
 * mutation reads the whole record, transforms it and writes it back, then returns the new data.
 * Lists keep the newest entry first and drop the oldest past the caps. Repositories count as the
 * same when their fullName matches ignoring case; searches count as the same when type and query
 * both match exactly.
 */
package com.pelbevex.data

import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** 浏览与搜索历史的本地存取：按登录用户隔离。纯逻辑，不依赖 Android。 */
class HistoryStore(private val storage: LocalRecordStorage) {
    /**
     * A missing or undecodable record gives empty history, and the next write replaces it.
     */
    fun read(login: String): HistoryData =
        storage.read(key(login))?.let { runCatching { json.decodeFromString(HistoryData.serializer(), it) }.getOrNull() }
            ?: HistoryData()

    private fun change(login: String, transform: (HistoryData) -> HistoryData): HistoryData {
        val next = transform(read(login))
        storage.write(key(login), json.encodeToString(HistoryData.serializer(), next))
        return next
    }

    /** Puts [owner]/[name] first, once, keeping at most [MAX_REPOSITORIES]. */
    fun addRepository(login: String, owner: String, name: String, now: Long): HistoryData = change(login) { data ->
        val entry = RecentRepository(owner, name, now)
        // Example: stored [b/x, a/y], adding A/Y gives [A/Y, b/x]; with 50 stored and a new
        // repository, the 50th is dropped.
        data.copy(repositories = (listOf(entry) + data.repositories.filterNot { same(it, entry) }).take(MAX_REPOSITORIES))
    }

    fun removeRepository(login: String, repo: RecentRepository): HistoryData = change(login) { data ->
        data.copy(repositories = data.repositories.filterNot { same(it, repo) })
    }

    fun clearRepositories(login: String): HistoryData = change(login) { it.copy(repositories = emptyList()) }

    /** Puts the search first, once (same type and query), keeping at most [MAX_SEARCHES]. */
    fun addSearch(login: String, entry: SearchHistoryEntry): HistoryData = change(login) { data ->
        data.copy(searches = (listOf(entry) + data.searches.filterNot { it.type == entry.type && it.query == entry.query }).take(MAX_SEARCHES))
    }

    /**
     * Matches by type and query only, so keyword and filters do not need to match.
     */
    fun removeSearch(login: String, entry: SearchHistoryEntry): HistoryData = change(login) { data ->
        data.copy(searches = data.searches.filterNot { it.type == entry.type && it.query == entry.query })
    }

    fun clearSearches(login: String): HistoryData = change(login) { it.copy(searches = emptyList()) }

    private fun same(a: RecentRepository, b: RecentRepository) = a.fullName.equals(b.fullName, ignoreCase = true)

    /**
     * Locale.ROOT lowercasing makes "Alice" and "alice" share one record whatever the device
     * locale.
     */
    private fun key(login: String) = "history:" + login.lowercase(Locale.ROOT)

    companion object {
        const val MAX_REPOSITORIES = 50
        const val MAX_SEARCHES = 30

        // Built once with load applied, so every read and write shares the same settings.
        private val json = Json { load(this) }

        /** 宽松解析：未知字段忽略。 */
        @JvmStatic
        fun load(builder: JsonBuilder) {
            // Extra fields in a stored record are skipped instead of failing the decode.
            builder.ignoreUnknownKeys = true
        }
    }
}
