/*
 * Keeps the signed-in account's browsing and search history, stored through a HistoryStore that
 * init builds over SharedPreferences. Every write goes through change, which does nothing before
 * init or while nobody is signed in. After each write that runs, change bumps revision, and data
 * reads revision first, so Compose code that calls data recomposes after the write. init must run
 * before any recording takes effect.
 */
package com.pelbevex.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** 浏览与搜索历史的进程内门面，按当前登录用户持久化到 SharedPreferences。 */
object History {
    /**
     * Null until init; until then data returns empty history and change returns without writing.
     */
    private var store: HistoryStore? = null

    fun init(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("history", Context.MODE_PRIVATE)
        store = HistoryStore(prefs.recordStorage())
    }

    // 每次修改后递增；读取它的组合会随之重组。
    var revision by mutableIntStateOf(0)
        private set

    /** The signed-in account's history; empty before init or when signed out. */
    fun data(): HistoryData {
        // Reading the state registers this call with Compose; the SharedPreferences read below is
        // not observed on its own.
        revision
        return Session.login?.let { login -> store?.read(login) } ?: HistoryData()
    }

    /**
     * Runs action with the current login, then bumps revision; when it returns early, revision
     * stays unchanged.
     */
    private fun change(action: HistoryStore.(String) -> Unit) {
        val s = store ?: return
        val login = Session.login ?: return
        s.action(login)
        revision++
    }

    /** Records an opened repository. */
    fun visitRepository(owner: String, name: String) = change { addRepository(it, owner, name, System.currentTimeMillis()) }

    fun search(query: String, type: Int, keyword: String = "", filters: String? = null) {
        // Blank or whitespace-only queries are never recorded.
        if (query.isBlank()) return
        change { addSearch(it, SearchHistoryEntry(query, type, keyword, filters)) }
    }

    fun removeRepository(repo: RecentRepository) = change { removeRepository(it, repo) }

    fun removeSearch(entry: SearchHistoryEntry) = change { removeSearch(it, entry) }

    fun clearRepositories() = change { clearRepositories(it) }

    fun clearSearches() = change { clearSearches(it) }
}
