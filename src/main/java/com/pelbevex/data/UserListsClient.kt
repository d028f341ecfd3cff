/*
 * Reads and changes an account's GitHub star lists through GraphQL, sending each query through the
 * request function the caller supplies. Every query and mutation passes through call, which checks
 * the account against activeAccount both before and after the request. Lists and their items are
 * paged by cursor with caps on how much is read. memberships combines a repository lookup, the
 * full list read and a scan of every list in batches and waves under a shared page budget.
 * setRepositoryLists may star the repository and then replaces its list set in one mutation. The
 * companion holds the query text and the parsers that turn nodes into GitHubStarList and Repo.
 */
package com.pelbevex.data

import app.i18n.Strings
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * GitHub's star lists (GraphQL `UserList`) for one signed-in account: reading lists and their
 * repositories, creating, editing and deleting lists, and finding and setting which lists hold a
 * repository. Every call checks that the account is still the active one before and after the
 * request, like [StarredReposClient].
 */
class UserListsClient(
    private val activeAccount: () -> StarListAccount?,
    private val request: suspend (StarListAccount, String, JsonObject) -> JsonElement,
) {
    /**
     * The first check avoids sending a request for an account that is no longer active. The second
     * throws away a reply that arrives after the account was switched or signed out. A reply that
     * is not a JSON object also throws.
     */
    private suspend fun call(account: StarListAccount, query: String, variables: JsonObject): JsonObject {
        checkAccount(account)
        val body = request(account, query, variables) as? JsonObject
            ?: throw IllegalStateException(Strings.text("GitHub 没有返回 Star 列表"))
        checkAccount(account)
        return body
    }

    private fun checkAccount(account: StarListAccount) {
        val active = activeAccount()
        // Both generation and login must match, the login ignoring case, so signing out and back
        // in under the same login still counts as a change when the generation differs.
        if (active == null || active.generation != account.generation || !active.login.equals(account.login, ignoreCase = true)) {
            throw IllegalStateException(Strings.text("账号已切换或退出，请重新打开 Star 页"))
        }
    }

    /** Every list of [login] (the account's own ones when it is the account's login). */
    suspend fun lists(account: StarListAccount, login: String): List<GitHubStarList> {
        // The query asks for 100 lists per page. The cap is checked only after a whole page, so
        // the loop stops once 500 are read or no page follows.
        val out = ArrayList<GitHubStarList>()
        var after: String? = null
        do {
            val body = call(account, LISTS_QUERY, buildJsonObject {
                put("login", login)
                putCursor(after)
            })
            val user = body["user"] as? JsonObject
                ?: throw IllegalStateException(Strings.text("GitHub 没有返回这个用户"))
            val lists = user.requiredObject("lists")
            // Nodes that are not objects are skipped.
            lists.requiredArray("nodes").forEach { (it as? JsonObject)?.let { node -> out += parseList(node) } }
            val info = lists.requiredObject("pageInfo")
            after = if (info.requiredBoolean("hasNextPage")) info.requiredString("endCursor") else null
        } while (after != null && out.size < MAX_LISTS)
        return out
    }

    /** One page of the repositories of list [listId]; with [loadAll], every page up to [MAX_ITEMS]. */
    internal suspend fun items(account: StarListAccount, listId: String, cursor: String?, loadAll: Boolean): UserListPage<UserListRepository> {
        // Starts from the caller's cursor. total is the totalCount of the last page read. The
        // returned cursor is null when the list is exhausted, else where to resume. Without
        // loadAll exactly one page is read. With it, up to 30 pages of 100 reach MAX_ITEMS.
        val out = ArrayList<UserListRepository>()
        var after = cursor
        var total: Int
        do {
            val items = itemsPage(account, listId, after, REPO_FIELDS)
            total = items.requiredInt("totalCount")
            // Non-repository items come back null from parseItem and are dropped, so a page can
            // add fewer entries than it has nodes.
            items.requiredArray("nodes").forEach { node -> (node as? JsonObject)?.let { parseItem(it) }?.let { out += it } }
            val info = items.requiredObject("pageInfo")
            after = if (info.requiredBoolean("hasNextPage")) info.requiredString("endCursor") else null
        } while (loadAll && after != null && out.size < MAX_ITEMS)
        return UserListPage(out, total, after)
    }

    /**
     * fields lets scanBatch ask only for ids while items asks for full repository fields.
     */
    private suspend fun itemsPage(account: StarListAccount, listId: String, after: String?, fields: String): JsonObject {
        val body = call(account, itemsQuery(fields), buildJsonObject {
            put("id", listId)
            put("first", PAGE_SIZE)
            putCursor(after)
        })
        val node = body["node"] as? JsonObject
            ?: throw IllegalStateException(Strings.text("Star 列表不存在或已删除"))
        return node.requiredObject("items")
    }

    /**
     * The ids of the lists of [batch] that hold [repositoryId], reading each list page by page;
     * [pages] and [records] count the work across every batch of the scan.
     */
    suspend fun scanBatch(
        account: StarListAccount,
        batch: List<GitHubStarList>,
        repositoryId: String,
        pages: AtomicInteger,
        records: AtomicInteger,
    ): Set<String> {
        // Results keep batch order. pages is shared by every batch of one scan, so the 300-page
        // limit covers the whole scan, not one list.
        val found = LinkedHashSet<String>()
        for (list in batch) {
            var after: String? = null
            do {
                // Counting happens before each request, so the request that would be page 301
                // throws instead of being sent.
                if (pages.incrementAndGet() > MAX_SCAN_PAGES) {
                    throw IllegalStateException(Strings.text("Star 列表太多，无法确认仓库所在的列表"))
                }
                val items = itemsPage(account, list.id, after, "__typename ... on Repository { id }")
                val nodes = items.requiredArray("nodes")
                records.addAndGet(nodes.size)
                // A match ends the scan of this list at once; the remaining pages of that list are
                // not read.
                if (nodes.any { (it as? JsonObject)?.stringOrEmpty("id") == repositoryId }) {
                    found += list.id
                    break
                }
                val info = items.requiredObject("pageInfo")
                after = if (info.requiredBoolean("hasNextPage")) info.requiredString("endCursor") else null
            } while (after != null)
        }
        return found
    }

    /** Which of the account's lists hold [owner]/[name], and whether it is starred. */
    suspend fun memberships(account: StarListAccount, owner: String, name: String): RepositoryListMemberships {
        // The repository's node id is what list items are compared against during the scan.
        val repo = repository(account, owner, name)
        val repositoryId = repo.requiredString("id")
        // A missing or non-boolean viewerHasStarred counts as not starred.
        val starred = (repo["viewerHasStarred"] as? JsonPrimitive)?.booleanOrNull == true
        val lists = lists(account, account.login)
        // Lists are read a few at a time, several batches at once.
        val pages = AtomicInteger()
        val records = AtomicInteger()
        val memberships = LinkedHashSet<String>()
        // With 25 lists, chunked(4) gives 7 batches, and chunked(3) groups them into waves of 3, 3
        // and 1 batches. The for loop finishes one wave before starting the next.
        for (wave in lists.chunked(BATCH_SIZE).chunked(WAVE_SIZE)) {
            scanMembershipsScans(wave, this, account, repositoryId, pages, records).forEach { memberships += it }
        }
        return RepositoryListMemberships(repositoryId, starred, starListsForRepository(lists, memberships), memberships)
    }

    private suspend fun repository(account: StarListAccount, owner: String, name: String): JsonObject {
        val body = call(account, REPO_QUERY, buildJsonObject {
            put("owner", owner)
            put("name", name)
        })
        return body["repository"] as? JsonObject
            ?: throw IllegalStateException(Strings.text("仓库不存在或无权访问"))
    }

    /**
     * Puts [owner]/[name] into exactly the lists [desired] (starring it first when [star] and it
     * is not starred yet) and returns the lists GitHub reports.
     */
    suspend fun setRepositoryLists(
        account: StarListAccount,
        owner: String,
        name: String,
        desired: Set<String>,
        previous: Set<String>,
        star: Boolean,
    ): Set<String> {
        val repo = repository(account, owner, name)
        // Stars only when asked, when some list is wanted and when GitHub does not report it
        // starred yet; a missing flag counts as not starred. This happens before the mutation
        // runs.
        if (star && desired.isNotEmpty() && (repo["viewerHasStarred"] as? JsonPrimitive)?.booleanOrNull != true) {
            GitHub.star(owner, name, true)
        }
        val body = call(account, SET_MUTATION, buildJsonObject {
            putJsonObject("input") {
                put("itemId", repo.requiredString("id"))
                // The list set is replaced with desired exactly, so an empty set takes the
                // repository out of every list.
                put("listIds", buildJsonArray { desired.forEach { add(JsonPrimitive(it)) } })
            }
        })
        val result = body.requiredObject("updateUserListsForItem")
        // The result is what GitHub reports after the change, not the desired set echoed back.
        return result.requiredArray("lists").mapNotNull { (it as? JsonObject)?.requiredString("id") }.toSet()
    }

    suspend fun create(account: StarListAccount, name: String, description: String, isPrivate: Boolean): GitHubStarList {
        val body = call(account, CREATE_MUTATION, buildJsonObject {
            putJsonObject("input") {
                put("name", name)
                put("description", description)
                put("isPrivate", isPrivate)
            }
        })
        // Parses the list GitHub returns, so server-filled fields such as slug and createdAt come
        // from the reply.
        return parseList(body.requiredObject("createUserList").requiredObject("list"))
    }

    /**
     * Only source.id is sent from source; the name, description and privacy sent are the new
     * values.
     */
    suspend fun update(account: StarListAccount, source: GitHubStarList, name: String, description: String, isPrivate: Boolean): GitHubStarList {
        val body = call(account, UPDATE_MUTATION, buildJsonObject {
            putJsonObject("input") {
                put("listId", source.id)
                put("name", name)
                put("description", description)
                put("isPrivate", isPrivate)
            }
        })
        return parseList(body.requiredObject("updateUserList").requiredObject("list"))
    }

    suspend fun delete(account: StarListAccount, list: GitHubStarList) {
        // Only call's account checks and its object check apply; the returned clientMutationId is
        // not read.
        call(account, DELETE_MUTATION, buildJsonObject {
            putJsonObject("input") { put("listId", list.id) }
        })
    }

    companion object {
        /**
         * Item page size sent as first; the lists query writes its own 100 into the query text.
         */
        const val PAGE_SIZE = 100
        const val MAX_LISTS = 500
        const val MAX_ITEMS = 3000
        /** Lists per batch and batches read at once while looking for a repository. */
        const val BATCH_SIZE = 4
        /**
         * One wave covers up to 4 × 3 = 12 lists.
         */
        const val WAVE_SIZE = 3
        /** Pages one membership scan may read in all. */
        const val MAX_SCAN_PAGES = 300

        /**
         * The fields parseList reads, shared by the lists query and the create and update
         * mutations.
         */
        private const val LIST_FIELDS =
            "id name description isPrivate slug createdAt updatedAt lastAddedAt user { login } items { totalCount }"
        /**
         * __typename is requested so parseItem can tell repositories from other item types.
         */
        private const val REPO_FIELDS = "__typename ... on Repository { ${StarredReposClient.NODE_FIELDS} }"

        private const val LISTS_QUERY =
            "query PelbeVexUserLists(\$login:String!,\$after:String) { user(login:\$login) { " +
                "lists(first:100, after:\$after) { pageInfo { hasNextPage endCursor } nodes { $LIST_FIELDS } } } }"
        private const val REPO_QUERY =
            "query PelbeVexListRepo(\$owner:String!,\$name:String!) { repository(owner:\$owner, name:\$name) { id viewerHasStarred } }"
        private const val SET_MUTATION =
            "mutation PelbeVexSetLists(\$input:UpdateUserListsForItemInput!) { updateUserListsForItem(input:\$input) { lists { id } } }"
        private const val CREATE_MUTATION =
            "mutation PelbeVexCreateList(\$input:CreateUserListInput!) { createUserList(input:\$input) { list { $LIST_FIELDS } } }"
        private const val UPDATE_MUTATION =
            "mutation PelbeVexUpdateList(\$input:UpdateUserListInput!) { updateUserList(input:\$input) { list { $LIST_FIELDS } } }"
        private const val DELETE_MUTATION =
            "mutation PelbeVexDeleteList(\$input:DeleteUserListInput!) { deleteUserList(input:\$input) { clientMutationId } }"

        private fun itemsQuery(fields: String) =
            "query PelbeVexListItems(\$id:ID!,\$first:Int!,\$after:String) { node(id:\$id) { ... on UserList { " +
                "items(first:\$first, after:\$after) { totalCount pageInfo { hasNextPage endCursor } nodes { $fields } } } } }"

        /** A list node as [GitHubStarList]. */
        @JvmStatic
        fun parseList(node: JsonObject): GitHubStarList = GitHubStarList(
            id = node.requiredString("id"),
            name = node.requiredString("name"),
            description = node.stringOrEmpty("description"),
            isPrivate = node.requiredBoolean("isPrivate"),
            slug = node.stringOrEmpty("slug"),
            owner = (node["user"] as? JsonObject)?.stringOrEmpty("login").orEmpty(),
            count = (node["items"] as? JsonObject)?.let { (it["totalCount"] as? JsonPrimitive)?.intOrNull } ?: 0,
            createdAt = node.stringOrEmpty("createdAt"),
            updatedAt = node.stringOrEmpty("updatedAt"),
            lastAddedAt = node.stringOrEmpty("lastAddedAt"),
        )

        /** A list item; null for items that are not repositories. */
        @JvmStatic
        internal fun parseItem(node: JsonObject): UserListRepository? {
            // An item with no __typename is still parsed as a repository; only a different
            // non-empty type is skipped.
            if (node.stringOrEmpty("__typename").let { it.isNotEmpty() && it != "Repository" }) return null
            return UserListRepository(node.requiredString("id"), parseEntry(node))
        }

        /** A repository node (the fields of [StarredReposClient.NODE_FIELDS]) as [Repo]. */
        @JvmStatic
        fun parseEntry(node: JsonObject): Repo {
            // watchers and stargazersCount both take stargazerCount. A missing databaseId gives id
            // 0, and empty description, language, pushedAt and updatedAt become null. The owner's
            // type is its GraphQL __typename.
            val owner = node.requiredObject("owner")
            return Repo(
                id = (node["databaseId"] as? JsonPrimitive)?.longOrNull ?: 0L,
                name = node.requiredString("name"), fullName = node.requiredString("nameWithOwner"),
                owner = User(login = owner.requiredString("login"), avatarUrl = owner.stringOrEmpty("avatarUrl"), type = owner.stringOrEmpty("__typename")),
                private = node.requiredBoolean("isPrivate"), description = node.stringOrEmpty("description").ifEmpty { null },
                fork = (node["isFork"] as? JsonPrimitive)?.booleanOrNull == true,
                language = (node["primaryLanguage"] as? JsonObject)?.stringOrEmpty("name")?.ifEmpty { null },
                watchers = (node["stargazerCount"] as? JsonPrimitive)?.intOrNull ?: 0,
                stargazersCount = (node["stargazerCount"] as? JsonPrimitive)?.intOrNull ?: 0,
                forks = (node["forkCount"] as? JsonPrimitive)?.intOrNull ?: 0,
                archived = (node["isArchived"] as? JsonPrimitive)?.booleanOrNull == true,
                pushedAt = node.stringOrEmpty("pushedAt").ifEmpty { null },
                updatedAt = node.stringOrEmpty("updatedAt").ifEmpty { null },
            )
        }
    }
}
