package com.pelbevex.data

import app.i18n.Strings
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The local star lists of each account, one JSON entry per login in [storage]. Every change
 * reads the stored lists, transforms them and writes them back; a write that storage refuses
 * throws, and so does a call for an account that is no longer the active one ([activeAccount] is
 * asked each time).
 */
class LocalStarListsStore(
    private val storage: StarListStorage,
    private val activeAccount: () -> StarListAccount?,
) {
    private fun keyOf(account: StarListAccount) = "lists:" + account.login.lowercase()

    private fun checkAccount(account: StarListAccount) {
        val active = activeAccount()
        if (active == null || active.generation != account.generation || !active.login.equals(account.login, ignoreCase = true)) {
            throw IllegalStateException(Strings.text("账号已切换或退出，请重新打开 Star 页"))
        }
    }

    @Synchronized
    fun read(account: StarListAccount): List<LocalStarList> {
        checkAccount(account)
        val raw = storage.read(keyOf(account)) ?: return emptyList()
        return json.decodeFromString(StoredStarLists.serializer(), raw).lists
    }

    @Synchronized
    private fun change(account: StarListAccount, transform: (List<LocalStarList>) -> List<LocalStarList>): List<LocalStarList> {
        val next = transform(read(account))
        if (!storage.write(keyOf(account), json.encodeToString(StoredStarLists.serializer(), StoredStarLists(next)))) {
            throw IllegalStateException(Strings.text("Star 列表保存失败，请重试"))
        }
        return next
    }

    /** A new empty list, named [name] (trimmed; must be new and not blank). */
    fun create(account: StarListAccount, name: String, description: String): LocalStarList {
        val clean = validName(name)
        val list = LocalStarList(UUID.randomUUID().toString(), clean, description.trim(), emptyList(), System.currentTimeMillis())
        change(account) { lists ->
            if (lists.any { it.name.equals(clean, ignoreCase = true) }) throw IllegalArgumentException(Strings.text("已有同名列表"))
            lists + list
        }
        return list
    }

    fun update(account: StarListAccount, id: String, name: String, description: String): List<LocalStarList> {
        val clean = validName(name)
        return change(account) { lists ->
            if (lists.any { it.id != id && it.name.equals(clean, ignoreCase = true) }) throw IllegalArgumentException(Strings.text("已有同名列表"))
            renameEntries(this, id, clean, description.trim(), lists)
        }
    }

    /** Adds [repos] to list [listId]; repositories already in it are kept once. */
    fun addRepositories(account: StarListAccount, listId: String, repos: List<*>): List<LocalStarList> = change(account) { lists ->
        val adding = repos.filterIsInstance<ListedRepository>()
        lists.map { list ->
            if (list.id != listId) list
            else list.copy(
                repositories = (list.repositories + adding).distinctBy { it.fullName.lowercase() },
                updatedAt = System.currentTimeMillis(),
            )
        }
    }

    fun removeRepository(account: StarListAccount, listId: String, repoId: Long): List<LocalStarList> = change(account) { lists ->
        lists.map { list ->
            if (list.id != listId) list
            else list.copy(repositories = list.repositories.filterNot { it.id == repoId }, updatedAt = System.currentTimeMillis())
        }
    }

    /**
     * Moves [repo] from the list ids [before] (its lists as they were shown) to [after] (the ones picked): added to
     * the lists it joins, removed from those it leaves (StarListSaveJob).
     */
    fun setRepositoryLists(account: StarListAccount, repo: ListedRepository, before: Set<*>, after: Set<*>): List<LocalStarList> =
        change(account) { stored -> toggleMembership(this, repo, before, after, stored) }

    private fun validName(name: String): String {
        val clean = name.trim()
        require(clean.isNotEmpty()) { Strings.text("列表名称不能为空") }
        require(clean.length <= MAX_NAME) { Strings.format("列表名称最多 {0} 个字符", MAX_NAME) }
        return clean
    }

    companion object {
        const val MAX_NAME = 32

        private val json = Json { load(this) }

        /** The stored lists' JSON: tolerant of fields another build wrote. */
        @JvmStatic
        fun load(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }

        /** [lists] with list [id] renamed to [name] and described as [description]. */
        @JvmStatic
        fun renameEntries(store: LocalStarListsStore, id: String, name: String, description: String, lists: List<*>): List<LocalStarList> =
            lists.filterIsInstance<LocalStarList>().map {
                if (it.id == id) it.copy(name = name, description = description, updatedAt = System.currentTimeMillis()) else it
            }

        /**
         * [lists] with [repo] added to the lists in [after] but not in [before], and removed from
         * those in [before] but not in [after].
         */
        @JvmStatic
        fun toggleMembership(store: LocalStarListsStore, repo: ListedRepository, before: Set<*>, after: Set<*>, lists: List<*>): List<LocalStarList> {
            val now = System.currentTimeMillis()
            return lists.filterIsInstance<LocalStarList>().map { list ->
                val had = list.id in before
                val wants = list.id in after
                when {
                    wants && !had -> list.copy(
                        repositories = (list.repositories + repo).distinctBy { it.fullName.lowercase() },
                        updatedAt = now,
                    )
                    had && !wants -> list.copy(
                        repositories = list.repositories.filterNot { it.fullName.equals(repo.fullName, ignoreCase = true) },
                        updatedAt = now,
                    )
                    else -> list
                }
            }
        }

        /** [lists] with list [id] marked as changed at [stamp]. */
        @JvmStatic
        fun updateList(id: String, stamp: Long, lists: List<*>): List<LocalStarList> =
            lists.filterIsInstance<LocalStarList>().map { if (it.id == id) it.copy(updatedAt = stamp) else it }
    }
}
