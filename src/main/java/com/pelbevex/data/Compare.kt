package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Comparing two refs of a repository (`/compare/{base}...{head}`). */
object Compare {
    /** One page (30 commits) of the comparison of [base] with [head]. */
    suspend fun load(owner: String, name: String, base: String, head: String, page: Int, force: Boolean = false): Comparison {
        val path = "${GitHub.repoPath(owner, name)}/compare/${Api.encodePath(base)}...${Api.encodePath(head)}?per_page=30&page=$page"
        val text = Api.ensureOk(Api.call("GET", path, forceRefresh = force)).body
        return withContext(Dispatchers.Default) { Api.json.decodeFromString(Comparison.serializer(), text) }
    }
}
