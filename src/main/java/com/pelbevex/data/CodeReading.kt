package com.pelbevex.data

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Reading code inside one repository: its API path and code-search queries scoped to it. */
object CodeReading {
    /** `/repos/{owner}/{repo}`, the same path as [GitHub.repoPath]. */
    fun repoPath(owner: String, repo: String): String = GitHub.repoPath(owner, repo)

    /** A code-search query for [keyword] limited to [owner]/[repo]. */
    fun searchQuery(keyword: String, owner: String, repo: String): String = "${keyword.trim()} repo:$owner/$repo"

    /** Code search answers with the text matches of each hit when asked with this media type. */
    private const val TEXT_MATCH = "application/vnd.github.text-match+json"

    /** One page (30 hits) of `/search/code` for [query]. */
    suspend fun search(query: String, page: Int, force: Boolean): CodeSearchPage {
        val text = Api.text("/search/code?q=${URLEncoder.encode(query, "UTF-8")}&per_page=30&page=$page", TEXT_MATCH, force)
        return withContext(Dispatchers.Default) { Api.json.decodeFromString(CodeSearchPage.serializer(), text) }
    }

    /** Every file (blob) of the tree at [ref], the default branch when null, with its path. */
    suspend fun files(owner: String, repo: String, ref: String?, force: Boolean): List<RepositoryTreeEntry> {
        val at = ref ?: GitHub.repo(owner, repo).defaultBranch
        val text = Api.text("${repoPath(owner, repo)}/git/trees/${Api.pathOf(at)}?recursive=1", force = force)
        return withContext(Dispatchers.Default) { decodeTreeIndex(text).tree.filter { it.type == "blob" } }
    }

    private const val BLAME_QUERY = """query(${'$'}owner: String!, ${'$'}name: String!, ${'$'}expression: String!, ${'$'}path: String!) {
  repository(owner: ${'$'}owner, name: ${'$'}name) {
    object(expression: ${'$'}expression) {
      ... on Commit {
        oid
        blame(path: ${'$'}path) {
          ranges {
            startingLine
            endingLine
            commit { oid messageHeadline committedDate author { name avatarUrl user { login } } }
          }
        }
      }
    }
  }
}"""

    /**
     * The blame of [path] at [ref] (the default branch when null): the ranges GitHub's GraphQL
     * blame gives, and the file's lines at the blamed commit.
     */
    suspend fun blame(owner: String, repo: String, path: String, ref: String?, force: Boolean): BlameSnapshot {
        val at = ref ?: GitHub.repo(owner, repo).defaultBranch
        val data = Api.graphql(BLAME_QUERY, mapOf("owner" to owner, "name" to repo, "expression" to at, "path" to path))
        val commit = ((data["repository"] as? JsonObject)?.get("object") as? JsonObject)
            ?: throw ApiException(404, "$path@$at")
        val oid = commit.string("oid") ?: ""
        val ranges = ((commit["blame"] as? JsonObject)?.get("ranges") as? JsonArray).orEmpty().map { element ->
            val range = element as JsonObject
            val rangeCommit = range["commit"] as? JsonObject
            val author = rangeCommit?.get("author") as? JsonObject
            val login = (author?.get("user") as? JsonObject)?.string("login")
            BlameRange(
                start = range["startingLine"]?.jsonPrimitive?.intOrNull ?: 0,
                end = range["endingLine"]?.jsonPrimitive?.intOrNull ?: 0,
                commit = rangeCommit?.string("oid") ?: "",
                author = author?.string("name") ?: login ?: "",
                avatar = author?.string("avatarUrl"),
                message = rangeCommit?.string("messageHeadline") ?: "",
                date = rangeCommit?.string("committedDate"),
            )
        }
        // A last line break ends the last line; it starts no empty one.
        val lines = GitHub.fileRaw(owner, repo, path, oid.ifEmpty { at }, force).removeSuffix("\n").lines()
        return BlameSnapshot(oid, lines, ranges)
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
