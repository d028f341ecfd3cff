/*
 * Fetches one page of a GitHub user's starred repositories through a caller-supplied GraphQL
 * request, then checks the response and parses it into a StarFeedPage. The account is checked
 * against the active-account supplier both before and after the suspending request, so a switch or
 * sign-out during the call throws instead of returning stale data. The query text comes from
 * query(), which joins a fixed prefix, NODE_FIELDS and closing braces; the variables carry the
 * login, page size, cursor and sort order. Each edge becomes a StarFeedItem via parseRepo, and
 * pageInfo supplies the cursor for the next call.
 */
package com.pelbevex.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import app.i18n.Strings

class StarFeedClient(
  private val activeAccount: () -> StarListAccount?,
  private val request: suspend (StarListAccount, String, JsonObject) -> JsonObject
) {
  suspend fun page(
    account: StarListAccount,
    login: String,
    cursor: String? = null,
    order: String = "DESC"
  ): StarFeedPage {
    // The login must match LOGIN (1 to 39 letters, digits or hyphens) before it is sent; for
    // example "octo-cat" passes, while "a_b" or an empty string throws.
    login.matches(LOGIN) || throw IllegalArgumentException(
      Strings.localize("无效的 GitHub 用户名")
    )
    order == "ASC" || order == "DESC" || throw IllegalArgumentException(
      Strings.localize("无效的排序方向")
    )
    checkAccount(account)
    val data = request(
      account,
      query(),
      buildJsonObject {
        put("login", login)
        put("first", JsonPrimitive(PAGE_SIZE))
        // A null cursor is sent as JSON null so the feed starts from the beginning; passing a
        // previous page's nextCursor continues after that page.
        put("after", cursor?.let { JsonPrimitive(it) } ?: JsonNull)
        put("order", buildJsonObject {
          put("field", "STARRED_AT")
          put("direction", order)
        })
      }
    )
    // Checked again after the suspend point because the active account may have changed while the
    // request was running.
    checkAccount(account)
    // The viewer's login must equal the account's login, ignoring case, otherwise the response is
    // rejected as another account's data.
    val viewer = data["viewer"] as? JsonObject ?: throw IllegalStateException(
      Strings.localize("GitHub 没有返回当前账号")
    )
    (viewer["login"] as? JsonPrimitive)?.contentOrNull?.equals(account.login, true) == true ||
      throw IllegalArgumentException(Strings.localize("Star 列表返回了其他账号的数据"))
    val owner = data["repositoryOwner"] as? JsonObject ?: throw
      IllegalStateException(Strings.format("GitHub 没有返回 {0}", login))
    // An owner whose __typename is not User, such as an organization, yields an empty page with no
    // cursor and truncated false rather than an error.
    if ((owner["__typename"] as? JsonPrimitive)?.contentOrNull != "User") return StarFeedPage(emptyList(), null, false)
    (owner["login"] as? JsonPrimitive)?.contentOrNull?.equals(login, true) == true ||
      throw IllegalArgumentException(Strings.localize("Star 列表返回了其他账号的数据"))
    val stars = owner["starredRepositories"] as? JsonObject ?: throw
      IllegalStateException(Strings.localize("GitHub 没有返回 Star 列表"))
    // Edges that are not objects or that lack a node are dropped; a missing starredAt becomes an
    // empty string.
    val items = (stars["edges"] as? JsonArray).orEmpty().mapNotNull { item ->
      val edge = item as? JsonObject ?: return@mapNotNull null
      val node = edge["node"] as? JsonObject ?: return@mapNotNull null
      StarFeedItem(parseRepo(node), (edge["starredAt"] as? JsonPrimitive)?.contentOrNull ?: "")
    }
    // nextCursor is endCursor only when hasNextPage is true, so null tells callers there is
    // nothing more to load.
    val info = stars.requiredObject("pageInfo")
    return StarFeedPage(
      items,
      if (info.requiredBoolean("hasNextPage")) info.requiredString("endCursor") else null,
      (stars["isOverLimit"] as? JsonPrimitive)?.booleanOrNull == true
    )
  }

  /**
   * Passes only when an account is active and both its generation and its login (ignoring case)
   * match, so the same login under a different generation is still rejected.
   */
  private fun checkAccount(account: StarListAccount) {
    val current = activeAccount()
    (current != null && current.generation == account.generation &&
      current.login.equals(account.login, true)) ||
      throw IllegalStateException(Strings.localize("账号已切换或退出，请重新打开 Star 页"))
  }

  private fun parseRepo(node: JsonObject): Repo {
    val owner = node["owner"] as? JsonObject ?: throw
      IllegalStateException(Strings.localize("Star 列表字段 owner 不完整，请刷新"))
    // Missing counts and the id default to 0, missing fork and archived flags default to false,
    // and empty description, language and timestamps become null.
    return Repo(
      id = (node["databaseId"] as? JsonPrimitive)?.longOrNull ?: 0L,
      name = node.requiredString("name"),
      fullName = node.requiredString("nameWithOwner"),
      owner = User(
        login = owner.requiredString("login"),
        avatarUrl = owner.stringOrEmpty("avatarUrl"),
        type = owner.stringOrEmpty("__typename")
      ),
      private = node.requiredBoolean("isPrivate"),
      description = node.stringOrEmpty("description").takeIf { it.isNotEmpty() },
      fork = (node["isFork"] as? JsonPrimitive)?.booleanOrNull == true,
      language = (node["primaryLanguage"] as? JsonObject)?.stringOrEmpty("name")?.takeIf { it.isNotEmpty() },
      stargazersCount = (node["stargazerCount"] as? JsonPrimitive)?.intOrNull ?: 0,
      forksCount = (node["forkCount"] as? JsonPrimitive)?.intOrNull ?: 0,
      archived = (node["isArchived"] as? JsonPrimitive)?.booleanOrNull == true,
      pushedAt = node.stringOrEmpty("pushedAt").takeIf { it.isNotEmpty() },
      updatedAt = node.stringOrEmpty("updatedAt").takeIf { it.isNotEmpty() }
    )
  }

  companion object {
    /**
     * Sent as the first variable, which is the number of edges requested per page.
     */
    const val PAGE_SIZE = 100
    /**
     * Repository fields selected for each node; query() places them inside the node braces.
     */
    const val NODE_FIELDS =
      "id databaseId name nameWithOwner isPrivate description stargazerCount forkCount isFork " +
        "isArchived primaryLanguage { name } pushedAt updatedAt owner { __typename login avatarUrl }"
    private const val QUERY_PREFIX = "query PelbeVexStarFeed(" +
      "\$login:String!,\$first:Int!,\$after:String,\$order:StarOrder) { " +
      "viewer { login } repositoryOwner(login:\$login) { __typename ... on User { " +
      "login starredRepositories(first:\$first, after:\$after, orderBy:\$order) { isOverLimit " +
      "pageInfo { hasNextPage endCursor } edges { starredAt node { "
    private val LOGIN = Regex("[A-Za-z0-9-]{1,39}")

    /**
     * The six closing braces close node, edges, starredRepositories, the User fragment,
     * repositoryOwner and the query itself.
     */
    internal fun query() = QUERY_PREFIX + NODE_FIELDS + " } } } } } }"
  }
}
