/*
 * Assigns an issue to the Copilot bot over GraphQL in two round trips: a query for the
 * repository's assignable actors and the issue's current assignees, then a mutation that replaces
 * the assignee list. parseActors turns the raw node arrays into Actor records, findBot picks the
 * bot out of the suggested actors, and actorIds decides whether a mutation is needed at all. A
 * missing repository or issue, or an empty mutation payload, raises ApiException. A missing bot or
 * one already assigned returns a Result without any mutation.
 */
package com.pelbevex.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.i18n.Strings

/**
 * 把 Issue 交给 Copilot coding agent：走 GraphQL `replaceActorsForAssignable`，
 * 以 node id 指派（`assignableId` + `actorIds`），不用硬编码 node id。
 */
object CopilotAssign {

    /** Copilot bot 的 login。 */
    const val BOT_LOGIN = "copilot-swe-agent"
    const val DOCS_URL =
        "https://docs.github.com/en/copilot/how-tos/use-copilot-agents/cloud-agent/start-copilot-sessions"

    /**
     * The query asks for id on both Bot and User, and on Node for assignees, so parseActors can
     * read an id whatever the actor type.
     */
    private const val QUERY = """
        query(${'$'}owner: String!, ${'$'}name: String!, ${'$'}number: Int!) {
          repository(owner: ${'$'}owner, name: ${'$'}name) {
            suggestedActors(capabilities: [CAN_BE_ASSIGNED], first: 100) {
              nodes { login __typename ... on Bot { id } ... on User { id } }
            }
            issue(number: ${'$'}number) {
              id
              assignedActors(first: 100) {
                nodes { __typename ... on Actor { login } ... on Node { id } }
              }
            }
          }
        }"""

    private const val MUTATION = """
        mutation(${'$'}assignableId: ID!, ${'$'}actorIds: [ID!]!) {
          replaceActorsForAssignable(input: { assignableId: ${'$'}assignableId, actorIds: ${'$'}actorIds }) {
            assignable { ... on Issue { id } }
          }
        }"""

    sealed interface Result {
        data object Assigned : Result

        /** Copilot 已在指派列表里 → 空操作。 */
        data object AlreadyAssigned : Result

        /** Copilot 不在仓库的 suggestedActors 里。 */
        data object Unavailable : Result
    }

    data class Actor(val login: String, val id: String, val type: String)

    /**
     * 指派以及它需要的两个 GraphQL 往返。把*失败*分支（[ApiException]：404/403）与
     * *成功但不可指派的 no-op* 分开，后者由调用方处理。
     */
    suspend fun assign(owner: String, name: String, number: Int): Result {
        val data = Api.graphql(QUERY, mapOf("owner" to owner, "name" to name, "number" to number))
        val repo = data.obj("repository") ?: throw ApiException(404, Strings.text("仓库不存在或没有权限"))

        /**
         * The bot lookup runs before the issue check, so a repository without Copilot returns
         * Unavailable even when the issue number does not exist.
         */
        val bot = findBot(parseActors(repo.obj("suggestedActors").arr("nodes")))
            ?: return Result.Unavailable
        val issue = repo.obj("issue") ?: throw ApiException(404, Strings.text("Issue 不存在"))
        val assignableId = issue.str("id") ?: throw ApiException(404, Strings.text("Issue 不存在"))
        val assigned = actorIds(parseActors(issue.obj("assignedActors").arr("nodes")), bot)
            ?: return Result.AlreadyAssigned

        val result = Api.graphql(
            MUTATION,
            mapOf(
                "assignableId" to assignableId,
                // 已有人 + Copilot，原样送回——保证我们绝不丢人。
                "actorIds" to JsonArray(assigned.map { JsonPrimitive(it) }),
            ),
        )
        /**
         * A response without the mutation field is reported as 403, the write-permission case.
         */
        if (result.obj("replaceActorsForAssignable") == null) {
            throw ApiException(403, Strings.text("指派失败：可能没有此仓库的写入权限"))
        }
        return Result.Assigned
    }

    /**
     * 若需指派 → 要发过去的 actor id（已有人 + bot，去重，bot 只一次）；若 bot 已指派 →
     * null。没有 Copilot 就把它补上而不碰其他人；*不会*把任何东西从该列表删掉。
     */
    fun actorIds(existing: List<Actor>, bot: Actor): List<String>? {
        // A login match counts as well as an id match; existing [alice:A] with bot B gives [A, B],
        // but an assignee with login "Copilot" gives null.
        if (existing.any { it.id == bot.id || isCopilot(it.login) }) return null
        return (existing.map { it.id } + bot.id).distinct()
    }

    /**
     * This matches either login case-insensitively, while findBot accepts only BOT_LOGIN with type
     * "Bot".
     */
    fun isCopilot(login: String?) =
        login != null && (login.equals(BOT_LOGIN, ignoreCase = true) || login.equals("Copilot", ignoreCase = true))

    fun findBot(actors: List<Actor>): Actor? =
        actors.firstOrNull { it.type == "Bot" && it.login.equals(BOT_LOGIN, ignoreCase = true) }

    fun parseActors(e: JsonArray?): List<Actor> =
        (e ?: emptyList()).mapNotNull { n ->
            val o = n as? JsonObject ?: return@mapNotNull null
            // Nodes missing login or id are dropped; a missing __typename becomes an empty type,
            // which findBot never matches.
            Actor(o.str("login") ?: return@mapNotNull null, o.str("id") ?: return@mapNotNull null, o.str("__typename").orEmpty())
        }
}
