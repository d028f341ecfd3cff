package com.pelbevex.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's star lists on GitHub for the signed-in account, through [UserListsClient].
 * [changes] counts the writes, so screens showing lists know to reload.
 * (UserLists.kt holds the JSON helpers the lists code shares.)
 */
object UserLists {
    internal var client = UserListsClient({ currentAccount() }, { _, query, variables ->
        Api.graphql(query, variables)
    })

    private val _changes = MutableStateFlow(0L)
    val changes: StateFlow<Long> = _changes

    private fun currentAccount(): StarListAccount? =
        Session.login?.takeIf { Session.token != null }?.let { StarListAccount(it, Session.generation) }

    private fun changed() {
        _changes.value = _changes.value + 1
    }

    suspend fun lists(account: StarListAccount, login: String): List<GitHubStarList> = client.lists(account, login)

    internal suspend fun items(account: StarListAccount, listId: String, cursor: String?, loadAll: Boolean): UserListPage<UserListRepository> =
        client.items(account, listId, cursor, loadAll)

    /** The same for the list [list]. */
    internal suspend fun items(account: StarListAccount, list: GitHubStarList, cursor: String?, loadAll: Boolean): UserListPage<UserListRepository> =
        items(account, list.id, cursor, loadAll)

    suspend fun memberships(account: StarListAccount, owner: String, name: String): RepositoryListMemberships =
        client.memberships(account, owner, name)

    suspend fun setRepositoryLists(
        account: StarListAccount,
        owner: String,
        name: String,
        desired: Set<String>,
        previous: Set<String>,
        star: Boolean = false,
    ): Set<String> = client.setRepositoryLists(account, owner, name, desired, previous, star).also { changed() }

    /**
     * Adds each of [repositories] to list [listId], keeping every other list that already holds it; a repository
     * already in the list is left as it is.
     */
    suspend fun addRepositories(account: StarListAccount, listId: String, repositories: List<Repo>) {
        for (repo in repositories) {
            val current = client.memberships(account, repo.owner.login, repo.name).memberships
            if (listId !in current) {
                client.setRepositoryLists(account, repo.owner.login, repo.name, current + listId, current, false)
            }
        }
        changed()
    }

    suspend fun create(account: StarListAccount, name: String, description: String, isPrivate: Boolean): GitHubStarList =
        client.create(account, name, description, isPrivate).also { changed() }

    suspend fun update(account: StarListAccount, source: GitHubStarList, name: String, description: String, isPrivate: Boolean): GitHubStarList =
        client.update(account, source, name, description, isPrivate).also { changed() }

    suspend fun delete(account: StarListAccount, list: GitHubStarList) {
        client.delete(account, list)
        changed()
    }
}
