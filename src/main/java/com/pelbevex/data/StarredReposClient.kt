/*
 * Fetches one page of a GitHub user's starred repositories through a GraphQL call and maps it into
 * Repo objects. page validates the inputs, checks the account snapshot, sends the query, and then
 * checks the account again before reading the body. A search that GitHub rejects becomes
 * StarSearchUnavailable through queryRejected. Callers continue paging by passing nextCursor back
 * as after.
 */
package com.pelbevex.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import app.i18n.Strings

/** Star 列表请求绑定到打开页面时的账号快照，账号变化后拒绝使用返回结果。 */
class StarredReposClient(
    private val activeAccount: () -> StarListAccount?,
    private val request: suspend (StarListAccount, String, JsonObject) -> JsonElement,
) {
    suspend fun page(
        account: StarListAccount,
        login: String,
        query: String = "",
        after: String? = null,
        direction: String = "DESC",
    ): StarredPage {
        // LOGIN accepts 1 to 39 letters, digits or hyphens, so "octo-cat" passes and "a b" fails
        // before any request is sent.
        require(LOGIN.matches(login)) { Strings.text("无效的 GitHub 用户名") }
        require(direction == "ASC" || direction == "DESC") { Strings.text("无效的排序方向") }
        val cleanQuery = query.trim()
        require(cleanQuery.length <= MAX_QUERY) { Strings.format("搜索关键词最多 {0} 个字符", MAX_QUERY) }
        // Checking here keeps a request from going out for an account that has already been
        // replaced.
        checkAccount(account)
        val variables = buildJsonObject {
            put("login", login)
            // A query made only of spaces trims to empty and is sent as JSON null, so the star
            // list is not filtered.
            put("query", cleanQuery.takeIf { it.isNotEmpty() })
            put("first", PAGE_SIZE)
            put("after", after)
            put("order", buildJsonObject {
                put("field", "STARRED_AT")
                put("direction", direction)
            })
        }
        val body = try {
            request(
                account,
                "query PelbeVexStarredRepositories(${'$'}login:String!,${'$'}query:String,${'$'}first:Int!," +
                    "${'$'}after:String,${'$'}order:StarOrder) { viewer { login } " +
                    "repositoryOwner(login:${'$'}login) { __typename ... on User { " +
                    "starredRepositories(first:${'$'}first, after:${'$'}after, query:${'$'}query, orderBy:${'$'}order) { " +
                    "isOverLimit pageInfo { hasNextPage endCursor } nodes { $NODE_FIELDS } } } } }",
                variables,
            ) as JsonObject
        } catch (error: ApiException) {
            // Only a request that carried a search term can be reported as unsupported search;
            // every other API error is rethrown unchanged.
            if (cleanQuery.isNotEmpty() && queryRejected(error.message)) throw StarSearchUnavailable()
            throw error
        }
        // The request suspends, so the account may switch while it waits; this second check
        // discards a response that belongs to the old session.
        checkAccount(account)
        val viewer = body.requiredObject("viewer").requiredString("login")
        if (!viewer.equals(account.login, ignoreCase = true)) throw IllegalArgumentException(Strings.text("Star 列表返回了其他账号的数据"))
        val owner = body["repositoryOwner"] as? JsonObject
            ?: throw IllegalStateException(Strings.text("GitHub 没有返回这个用户"))
        // Organizations and other non-User owners yield an empty page with no cursor instead of an
        // error.
        if (owner.stringOrEmpty("__typename") != "User") return StarredPage(emptyList(), null, false)
        val starred = owner["starredRepositories"] as? JsonObject
            ?: throw IllegalStateException(Strings.text("GitHub 没有返回 Star 列表"))
        // A missing nodes array counts as empty, and entries that are not objects are dropped.
        val nodes: List<JsonElement> = starred["nodes"] as? JsonArray ?: emptyList()
        val info = starred.requiredObject("pageInfo")
        // endCursor is read only when hasNextPage is true. A missing isOverLimit counts as not
        // truncated.
        return StarredPage(
            nextCursor = if (info.requiredBoolean("hasNextPage")) info.requiredString("endCursor") else null,
            repos = nodes.mapNotNull { it as? JsonObject }.mapNotNull { it.toRepo() },
            truncated = (starred["isOverLimit"] as? JsonPrimitive)?.booleanOrNull == true,
        )
    }

    private fun checkAccount(account: StarListAccount) {
        val active = activeAccount()
        // Fails on sign-out (null), on any generation change, or on a different login. Logins are
        // compared case-insensitively, so "Octo" matches "octo".
        if (active == null || active.generation != account.generation || !active.login.equals(account.login, ignoreCase = true)) {
            throw IllegalStateException(Strings.text("账号已切换或退出，请重新打开 Star 页"))
        }
    }

    /**
     * Optional fields fall back instead of failing: a missing databaseId or count becomes 0, a
     * missing flag becomes false, and an empty description, language or timestamp becomes null.
     * stargazerCount fills watchers.
     */
    private fun JsonObject.toRepo(): Repo {
        val owner = requiredObject("owner")
        return Repo(
            id = (get("databaseId") as? JsonPrimitive)?.longOrNull ?: 0L,
            name = requiredString("name"), fullName = requiredString("nameWithOwner"), owner = owner.toUser(),
            private = requiredBoolean("isPrivate"), description = stringOrEmpty("description").ifEmpty { null },
            fork = (get("isFork") as? JsonPrimitive)?.booleanOrNull == true,
            language = (get("primaryLanguage") as? JsonObject)?.stringOrEmpty("name")?.ifEmpty { null },
            watchers = (get("stargazerCount") as? JsonPrimitive)?.intOrNull ?: 0,
            forks = (get("forkCount") as? JsonPrimitive)?.intOrNull ?: 0,
            archived = (get("isArchived") as? JsonPrimitive)?.booleanOrNull == true,
            pushedAt = stringOrEmpty("pushedAt").ifEmpty { null },
            updatedAt = stringOrEmpty("updatedAt").ifEmpty { null },
        )
    }

    /**
     * type comes from the owner's __typename and is empty when that field is absent.
     */
    private fun JsonObject.toUser(): User = User(
        login = requiredString("login"),
        avatarUrl = stringOrEmpty("avatarUrl"),
        type = stringOrEmpty("__typename"),
    )

    companion object {
        // Sent as the first variable, so one call returns at most 100 repositories.
        const val PAGE_SIZE = 100
        const val MAX_QUERY = 256
        private val LOGIN = Regex("[A-Za-z0-9-]{1,39}")
        // These fields must cover everything toRepo and toUser read.
        const val NODE_FIELDS =
            "id databaseId name nameWithOwner isPrivate description stargazerCount forkCount " +
                "isFork isArchived primaryLanguage { name } pushedAt updatedAt owner { __typename login avatarUrl }"

        /** 仅当错误信息指向 starredRepositories 的 query 参数时，才判定为不支持搜索。 */
        internal fun queryRejected(message: String?): Boolean {
            // "Field 'starredRepositories' doesn't accept argument 'query'" returns true. A
            // message that does not mention starredRepositories returns false, and so does null.
            val text = message ?: return false
            return text.contains("starredRepositories", ignoreCase = true) &&
                (QUERY_ARG.containsMatchIn(text) ||
                    text.contains("query", ignoreCase = true) && text.contains("argument", ignoreCase = true))
        }

        // [^\n]* keeps the phrase and "query" on the same line of the message.
        private val QUERY_ARG = Regex(
            "(unknown argument|doesn't accept argument|does not accept argument)[^\\n]*query",
            RegexOption.IGNORE_CASE,
        )
    }
}
