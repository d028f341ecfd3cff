/*
 * Searches the current signed-in account's starred repositories through a swappable client and
 * tracks, per session generation, whether that search works. A StarSearchUnavailable from page
 * clears searchSupported only if the session is unchanged, and resetSupport restores it once per
 * new generation. starMatches filters repos locally.
 */
package com.pelbevex.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object StarredRepos {
    private val _searchSupported = MutableStateFlow(true)
    /**
     * Starts at -1 so the first resetSupport call resets.
     */
    private var supportGeneration = -1
    val searchSupported: StateFlow<Boolean> = _searchSupported
    internal var client = StarredReposClient({ currentAccount() }, { _, query, variables ->
        Api.graphql(query, variables)
    })

    private fun currentAccount(): StarListAccount? =
        Session.login?.takeIf { Session.token != null }?.let { StarListAccount(it, Session.generation) }

    @Synchronized
    fun resetSupport() {
        // Repeat calls in one generation keep an earlier unsupported result.
        if (supportGeneration == Session.generation) return
        supportGeneration = Session.generation
        _searchSupported.value = true
    }

    @Synchronized
    private fun markSearchUnsupported(generation: Int) {
        // A failure from an older session leaves the current flag alone.
        if (Session.generation == generation) _searchSupported.value = false
    }

    suspend fun page(
        query: String,
        cursor: String = "",
        language: String? = null,
        direction: String = "DESC"
    ): StarredPage {
        val account = currentAccount()
            ?: throw ApiException(401, oc.a_2.X("\u641c\u7d22\u5168\u90e8 Star \u9700\u8981\u5148\u767b\u5f55 GitHub"))
        try {
            // An empty cursor is sent as null to request the first page.
            return client.page(account, account.login, query, cursor.ifEmpty { null }, direction)
        } catch (error: StarSearchUnavailable) {
            markSearchUnsupported(account.generation)
            throw error
        }
    }
}

fun starMatches(repo: Repo, query: String): Boolean {
    val trimmed = query.trim()
    // A blank query matches every repo, and the other checks ignore case.
    return trimmed.isEmpty() || repo.fullName.contains(trimmed, true) || repo.name.contains(trimmed, true) ||
            repo.description?.contains(trimmed, true) == true || repo.owner.login.contains(trimmed, true)
}
