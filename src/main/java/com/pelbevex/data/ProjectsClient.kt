/*
 * Talks to GitHub Projects v2 over GraphQL. Query and mutation text is built from constant
 * fragments and sent through the injectable graphql function, and the JSON root comes back as
 * typed summaries, details, items and pages. Each request passes through read or write into
 * unwrap, which raises scope errors first and fails when data is absent. Callers then walk into
 * data, and when an expected node is missing they throw Result.failure with a message that fits
 * their context. Paged results go through connection, which is given the cursor that was sent.
 * Write methods count as confirmed only when the mutation payload returns an id.
 */
package com.pelbevex.data

import app.i18n.Strings
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put

/**
 * GitHub Projects v2 的 GraphQL 客户端。
 *
 * [graphql] 可注入；默认经 `Api.graphqlRoot` 发送请求。
 */
open class ProjectsClient(
    private val graphql: suspend (String, Map<String, Any?>) -> JsonObject = { query, variables -> Api.graphqlRoot(query, variables) },
) {
    /** GraphQL root：data 与 errors。 */
    class Result(val data: JsonObject?, private val errors: List<JsonObject>) {
        /** 按首个 GraphQL 错误分类生成异常；没有错误时用 [fallback]（404）。 */
        fun failure(fallback: String): ApiException {
            // With no GraphQL errors, the missing data is reported as 404 with the caller's
            // fallback; only the first error is classified and any later ones are ignored.
            val first = errors.firstOrNull() ?: return ApiException(404, fallback)
            val message = first.str("message")
            // Classification uses the error's type and message: Forbidden keeps the server message
            // behind the forbidden prefix, or a localized default; NotFound swaps it for the
            // fallback; any other kind becomes a 400 carrying the server message.
            return when (ProjectErrors.classify(first.str("type"), message)) {
                ProjectErrorKind.Forbidden -> ApiException(403, ProjectErrors.FORBIDDEN_PREFIX + (message ?: Strings.localize("权限不足")))
                ProjectErrorKind.NotFound -> ApiException(404, fallback)
                else -> ApiException(400, message ?: fallback)
            }
        }
    }

    // Gives null when the receiver is not an object, the key is absent, the value is not a
    // primitive, or it is JSON null; callers compare with == true, so null reads as false.
    private fun JsonElement.bool(key: String): Boolean? =
        ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull

    // Turns a nodes-plus-pageInfo connection into a DiscussionPage; cursor is the after value that
    // was sent, used only to spot a repeated cursor. A missing nodes or pageInfo is reported as a
    // malformed 502.
    private fun <T> JsonObject.connection(cursor: String?, parse: (JsonObject) -> T?): DiscussionPage<T> {
        val nodes = this["nodes"] as? JsonArray ?: malformed("nodes")
        val pi = obj("pageInfo") ?: malformed("pageInfo")
        val endCursor = pi.str("endCursor")
        // Only a literal true continues paging; a missing or null flag ends it.
        val hasNext = pi.bool("hasNextPage") == true
        // 有下一页却没有新游标时，继续翻页会原地打转
        if (hasNext && (endCursor.isNullOrBlank() || endCursor == cursor)) {
            // Example: a request sent with cursor "c1" that gets hasNextPage true and endCursor
            // "c1" back throws here instead of returning a page that would ask for "c1" again.
            throw ApiException(502, Strings.localize("GitHub 返回的分页游标无效，请刷新重试"))
        }
        // Nodes that are not objects, or that parse rejects, are dropped silently, so items.size
        // can be smaller than the node count.
        val items = nodes.mapNotNull { (it as? JsonObject)?.let(parse) }
        // Without totalCount, the count falls back to the items kept on this one page rather than
        // the whole connection.
        return DiscussionPage(items, endCursor, hasNext, int("totalCount") ?: items.size)
    }

    // Returns Nothing, so it fits on the right of ?: in any expression; the missing key is
    // formatted into the 502 message.
    private fun malformed(key: String): Nothing = throw ApiException(502, Strings.format("GitHub 项目数据不完整：{0}", key))

    // Joins the key values of the nodes under of, e.g. labels "bug" and "ui" give "bug, ui"; nodes
    // lacking the key are skipped, and an empty result gives null, which makes parseValue drop the
    // value.
    private fun names(of: JsonObject?, key: String): String? =
        of?.arr("nodes")?.objects().orEmpty().mapNotNull { it.str(key) }.takeIf { it.isNotEmpty() }?.joinToString(", ")

    // Required string lookup: a missing key aborts the whole parse with a 502 instead of producing
    // a partial object.
    private fun need(of: JsonObject, key: String): String = of.str(key) ?: malformed(key)

    // Fields without an id return null and are dropped by the caller's mapNotNull; options and
    // iterations without an id are skipped the same way, and missing names or titles become empty
    // strings.
    private fun parseField(n: JsonObject): ProjectField? {
        val id = n.str("id") ?: return null
        val configuration = n.obj("configuration")
        // Active iterations come first, then completed ones, in one list without de-duplication;
        // in FIELD_FIELDS only the iteration fragment requests configuration, so other field types
        // get an empty list.
        val iterations = configuration?.arr("iterations")?.objects().orEmpty() + configuration?.arr("completedIterations")?.objects().orEmpty()
        return ProjectField(
            id = id,
            name = n.str("name").orEmpty(),
            dataType = n.str("dataType").orEmpty(),
            options = n.arr("options")?.objects().orEmpty().mapNotNull { option ->
                ProjectOption(option.str("id") ?: return@mapNotNull null, option.str("name").orEmpty(), ProjectColor.of(option.str("color")))
            },
            iterations = iterations.mapNotNull { iteration ->
                ProjectIteration(iteration.str("id") ?: return@mapNotNull null, iteration.str("title").orEmpty(), iteration.str("startDate"))
            },
        )
    }

    // Unlike parseField, a missing id or title throws via need rather than skipping the project;
    // number defaults to 0 and a blank description becomes null.
    private fun parseSummary(n: JsonObject): ProjectSummary {
        return ProjectSummary(
            id = need(n, "id"),
            number = n.int("number") ?: 0,
            title = need(n, "title"),
            shortDescription = n.str("shortDescription")?.takeUnless { it.isBlank() },
            closed = n.bool("closed") == true,
            public = n.bool("public") == true,
            updatedAt = n.str("updatedAt"),
            url = n.str("url").orEmpty(),
            itemCount = n.obj("items")?.int("totalCount"),
        )
    }

    /** 单个字段值；名称与类型取自 `field`。 */
    private fun parseValue(n: JsonObject): ProjectFieldValue? {
        // A value whose field object is missing or has no id is dropped.
        val field = n.obj("field") ?: return null
        val fieldId = field.str("id") ?: return null
        // build returns null when value is null, so a typed value with no usable content, such as
        // a number node whose number is not numeric, is dropped instead of shown empty.
        fun build(kind: ProjectValueKind, value: String?, optionId: String? = null): ProjectFieldValue? =
            ProjectFieldValue(fieldId, field.str("name").orEmpty(), field.str("dataType"), kind, value ?: return null, optionId)
        // Dispatches on the __typename that ITEM_FIELDS requests for every fieldValues node;
        // unknown typenames yield null.
        return when (n.str("__typename")) {
            "ProjectV2ItemFieldTextValue" -> build(ProjectValueKind.Text, n.str("text"))
            "ProjectV2ItemFieldNumberValue" -> build(ProjectValueKind.Number, fmtNumber((n["number"] as? JsonPrimitive)?.doubleOrNull))
            "ProjectV2ItemFieldDateValue" -> build(ProjectValueKind.Date, n.str("date"))
            "ProjectV2ItemFieldSingleSelectValue" -> build(ProjectValueKind.SingleSelect, n.str("name"), n.str("optionId"))
            "ProjectV2ItemFieldIterationValue" -> build(ProjectValueKind.Iteration, n.str("title"), n.str("iterationId"))
            "ProjectV2ItemFieldLabelValue" -> build(ProjectValueKind.Labels, names(n.obj("labels"), "name"))
            "ProjectV2ItemFieldUserValue" -> build(ProjectValueKind.Users, names(n.obj("users"), "login"))
            "ProjectV2ItemFieldMilestoneValue" -> build(ProjectValueKind.Milestone, n.obj("milestone")?.str("title"))
            else -> null
        }
    }

    // Views without an id are skipped; ids collects the node ids of a group-by connection,
    // dropping nodes that carry none.
    private fun parseView(n: JsonObject): ProjectView? {
        val id = n.str("id") ?: return null
        fun ids(key: String): List<String> =
            n.obj(key)?.arr("nodes")?.objects().orEmpty().mapNotNull { it.str("id") }
        return ProjectView(
            id,
            n.int("number") ?: 0,
            n.str("name").orEmpty(),
            ProjectLayout.of(n.str("layout")),
            ids("groupByFields"),
            ids("verticalGroupByFields"),
            n.str("filter")?.takeUnless { it.isBlank() },
        )
    }

    // Used for detail and items pages and for the addDraft payload. An item without content is
    // typed Redacted and gets a localized placeholder title, with every content-derived value null
    // or false.
    internal fun parseItem(n: JsonObject): ProjectItem {
        val content = n.obj("content")
        val type = ProjectItemType.of(n.str("type"), content?.str("__typename"))
        // ITEM_FIELDS aliases the Issue and PullRequest state fields as issueState and prState, so
        // both can share one content object; isPr picks which alias to read.
        val isPr = type == ProjectItemType.PullRequest
        return ProjectItem(
            id = need(n, "id"),
            type = if (content == null) ProjectItemType.Redacted else type, // 没有 content 即无权访问
            archived = n.bool("isArchived") == true,
            title = content?.str("title") ?: Strings.localize("无权访问的条目"),
            number = content?.int("number"),
            url = content?.str("url"),
            repository = content?.obj("repository")?.str("nameWithOwner"),
            state = content?.str(if (isPr) "prState" else "issueState"),
            stateReason = content?.str("stateReason"),
            isDraft = content?.bool("isDraft") == true,
            merged = content?.bool("merged") == true,
            body = content?.str("body"),
            values = n.obj("fieldValues")?.arr("nodes")?.objects().orEmpty().mapNotNull(::parseValue),
        )
    }

    // ── 查询 ──

    /** 按 [kind] 分页列出用户、组织或仓库下的 Projects。 */
    suspend fun list(kind: ProjectOwnerKind, login: String, repo: String = "", after: String? = null): DiscussionPage<ProjectSummary> {
        // Each owner kind has its own query, variables and root key under data; repo is sent only
        // for Repo.
        val (query, variables, key) = when (kind) {
            ProjectOwnerKind.User -> Triple(USER_PROJECTS, mapOf("login" to login), "user")
            ProjectOwnerKind.Org -> Triple(ORG_PROJECTS, mapOf("login" to login), "organization")
            ProjectOwnerKind.Repo -> Triple(REPO_PROJECTS, mapOf("owner" to login, "name" to repo), "repository")
        }
        // after is added to every kind's variables and is null for the first page.
        val root = read(query, variables + ("after" to after))
        val owner = root.data?.obj(key) ?: throw root.failure(
            Strings.localize(if (kind == ProjectOwnerKind.Repo) "未找到仓库，或当前账号没有访问权限" else "未找到该账号，或当前账号没有访问权限"),
        )
        // The owner exists but exposes no projectsV2 connection, so the shared not-found message
        // is used.
        val projects = owner.obj("projectsV2") ?: throw root.failure(ProjectErrors.NOT_FOUND_MESSAGE)
        // Passing after lets connection reject a cursor that did not advance.
        return projects.connection(after, ::parseSummary)
    }

    // Returns project metadata, fields, views and the first items page from one request; later
    // pages come from items.
    suspend fun detail(id: String): ProjectDetail {
        val root = read(DETAIL_QUERY, mapOf("id" to id))
        // A node of another type matches no ProjectV2 fragment and comes back without an id, so it
        // is treated as not found.
        val node = root.data?.obj("node")?.takeIf { it.str("id") != null }
            ?: throw root.failure(ProjectErrors.NOT_FOUND_MESSAGE)
        return ProjectDetail(
            id = need(node, "id"),
            number = node.int("number") ?: 0,
            title = need(node, "title"),
            shortDescription = node.str("shortDescription"),
            closed = node.bool("closed") == true,
            url = node.str("url").orEmpty(),
            viewerCanUpdate = node.bool("viewerCanUpdate") == true,
            fields = node.obj("fields")?.arr("nodes")?.objects().orEmpty().mapNotNull(::parseField),
            views = node.obj("views")?.arr("nodes")?.objects().orEmpty().mapNotNull(::parseView),
            items = (node.obj("items") ?: malformed("items")).connection(null, ::parseItem),
        )
    }

    // Unlike detail, a node without an id is not rejected here; it fails only when items is
    // missing, as a malformed 502.
    suspend fun items(id: String, after: String?): DiscussionPage<ProjectItem> {
        val root = read(ITEMS_QUERY, mapOf("id" to id, "after" to after))
        val node = root.data?.obj("node") ?: throw root.failure(ProjectErrors.NOT_FOUND_MESSAGE)
        return node.obj("items")?.connection(after, ::parseItem) ?: malformed("items")
    }

    // ── 写操作 ──

    suspend fun setSingleSelect(projectId: String, itemId: String, fieldId: String, optionId: String?) {
        // When clearing, the value key is left out of the input entirely.
        val input = buildJsonObject {
            put("projectId", projectId)
            put("itemId", itemId)
            put("fieldId", fieldId)
            if (optionId != null) put("value", buildJsonObject { put("singleSelectOptionId", optionId) })
        }
        // A null optionId picks the clear mutation and a non-null one the update; the same test
        // picks the payload key below, so both must change together.
        val mutation = if (optionId == null) CLEAR_MUTATION else UPDATE_MUTATION
        val root = write(mutation, mapOf("input" to input))
        // clear 的回包键是 clearProjectV2ItemFieldValue（与 update 不同）。
        val payloadKey = if (optionId == null) "clearProjectV2ItemFieldValue" else "updateProjectV2ItemFieldValue"
        // Success needs the returned item id; data present with a null payload still throws, which
        // without errors becomes a 404 with this prompt.
        if (root.data?.obj(payloadKey)?.obj("projectV2Item")?.str("id") == null) throw root.failure(Strings.localize("GitHub 未确认字段已修改；请刷新检查"))
    }

    /** 在项目中新增一条 draft issue。 */
    suspend fun addDraft(projectId: String, title: String, body: String): ProjectItem {
        // require throws IllegalArgumentException before any request. The title is sent trimmed;
        // the body is sent untrimmed, and only when it is not blank.
        require(title.isNotBlank()) { Strings.localize("请填写标题") }
        val input = buildJsonObject {
            put("projectId", projectId)
            put("title", title.trim())
            if (body.isNotBlank()) put("body", body)
        }
        val root = write(ADD_DRAFT_MUTATION, mapOf("input" to input))
        // The payload selects ITEM_FIELDS, so the new item is parsed exactly like a listed one.
        return root.data?.obj("addProjectV2DraftIssue")?.obj("projectItem")?.let(::parseItem) ?: throw root.failure(Strings.localize("GitHub 未确认草稿已添加；请刷新检查"))
    }

    /** 从项目中移除条目。 */
    suspend fun delete(projectId: String, itemId: String) {
        val input = buildJsonObject {
            put("projectId", projectId)
            put("itemId", itemId)
        }
        val root = write(DELETE_MUTATION, mapOf("input" to input))
        // Only a returned deletedItemId counts as confirmation.
        if (root.data?.obj("deleteProjectV2Item")?.str("deletedItemId") == null) throw root.failure(Strings.localize("GitHub 未确认条目已移除；请刷新检查"))
    }

    /** 读取类请求：发送 query + variables，取 root，把 errors 转成错误。 */
    private suspend fun read(query: String, variables: Map<String, Any?>): Result = unwrap(graphql(query, variables), isWrite = false)

    /** 写入类请求：同 [read]，但 scope 不足时给出写权限提示。 */
    private suspend fun write(query: String, variables: Map<String, Any?>): Result = unwrap(graphql(query, variables), isWrite = true)

    // A Scope error anywhere in errors wins, even over partial data. Otherwise data plus all
    // errors are returned, so partial results still reach callers.
    internal fun unwrap(root: JsonObject, isWrite: Boolean): Result {
        val errors = (root["errors"] as? JsonArray)?.objects().orEmpty()
        if (errors.any { ProjectErrors.classify(it.str("type"), it.str("message")) == ProjectErrorKind.Scope }) {
            throw ApiException(403, if (isWrite) ProjectErrors.WRITE_SCOPE_MESSAGE else ProjectErrors.READ_SCOPE_MESSAGE)
        }
        val data = root["data"] as? JsonObject
        val result = Result(data = data, errors)
        // With data null and no errors, failure yields a 404 with a localized generic message.
        if (data == null) throw result.failure(Strings.localize("GraphQL 错误"))
        return result
    }

    @Suppress("UNINITIALIZED_VARIABLE")
    companion object {
        /**
         * Both project and item connections select this, and it is exactly what connection reads.
         */
        private const val PAGE_INFO = "totalCount pageInfo { endCursor hasNextPage }"
        /**
         * Newest-updated projects come first, LIST_PAGE per page; the escaped \$after stays a
         * GraphQL variable while LIST_PAGE and the fragments are interpolated as constants.
         */
        private const val PROJECTS_CONNECTION =
            "projectsV2(first: $LIST_PAGE, after: \$after, orderBy: {field: UPDATED_AT, direction: DESC}) { $PAGE_INFO nodes { $SUMMARY_FIELDS } }"
        /**
         * ${'$'} puts a literal dollar in a raw string, where backslash escapes do not work.
         */
        private const val USER_PROJECTS = """
            query UserProjects(${'$'}login: String!, ${'$'}after: String) { user(login: ${'$'}login) { $PROJECTS_CONNECTION } }
        """
        private const val ORG_PROJECTS = """
            query OrgProjects(${'$'}login: String!, ${'$'}after: String) { organization(login: ${'$'}login) { $PROJECTS_CONNECTION } }
        """
        private const val REPO_PROJECTS = """
            query RepoProjects(${'$'}owner: String!, ${'$'}name: String!, ${'$'}after: String) {
                repository(owner: ${'$'}owner, name: ${'$'}name) { $PROJECTS_CONNECTION }
            }
        """
        /**
         * Must keep id and title, which parseSummary requires.
         */
        private const val SUMMARY_FIELDS = "id number title shortDescription closed public updatedAt url items { totalCount }"

        // ── 见详 ──
        private const val FIELD_FIELDS = """
            ... on ProjectV2Field { id name dataType }
            ... on ProjectV2SingleSelectField { id name dataType options { id name color } }
            ... on ProjectV2IterationField { id name dataType configuration {
                iterations { id title startDate } completedIterations { id title startDate } } }
        """
        /**
         * Must keep id for parseItem; fieldValues stops at 20 per item, so later values never
         * reach parseValue.
         */
        private const val ITEM_FIELDS = """
            id type isArchived
            content {
                __typename
                ... on Issue { number title url issueState: state stateReason repository { nameWithOwner } }
                ... on PullRequest { number title url prState: state isDraft merged repository { nameWithOwner } }
                ... on DraftIssue { title body }
            }
            fieldValues(first: 20) { nodes {
                __typename
                ... on ProjectV2ItemFieldSingleSelectValue { name optionId $VALUE_FIELD }
                ... on ProjectV2ItemFieldTextValue { text $VALUE_FIELD }
                ... on ProjectV2ItemFieldNumberValue { number $VALUE_FIELD }
                ... on ProjectV2ItemFieldDateValue { date $VALUE_FIELD }
                ... on ProjectV2ItemFieldIterationValue { title iterationId $VALUE_FIELD }
                ... on ProjectV2ItemFieldLabelValue { labels(first: 5) { nodes { name } } $VALUE_FIELD }
                ... on ProjectV2ItemFieldUserValue { users(first: 3) { nodes { login } } $VALUE_FIELD }
                ... on ProjectV2ItemFieldMilestoneValue { milestone { title } $VALUE_FIELD }
            } }
        """
        /**
         * Supplies the field id, name and dataType that parseValue reads; without the id every
         * value is dropped.
         */
        private const val VALUE_FIELD = "field { ... on ProjectV2FieldCommon { id name dataType } }"

        // ── 见详查询 ──
        private const val DETAIL_QUERY = """
            query ProjectDetail(${'$'}id: ID!) { node(id: ${'$'}id) { ... on ProjectV2 {
                id number title shortDescription closed url viewerCanUpdate
                fields(first: 50) { nodes { $FIELD_FIELDS } }
                views(first: 20) { nodes { id number name layout filter
                    groupByFields(first: 5) { nodes { ... on ProjectV2FieldCommon { id } } }
                    verticalGroupByFields(first: 5) { nodes { ... on ProjectV2FieldCommon { id } } }
                } }
                items(first: $ITEMS_PAGE) { $PAGE_INFO nodes { $ITEM_FIELDS } }
            } } }
        """

        /**
         * Same item selection as the detail query, paged by after.
         */
        private const val ITEMS_QUERY = """
            query ProjectItems(${'$'}id: ID!, ${'$'}after: String) { node(id: ${'$'}id) { ... on ProjectV2 {
                items(first: $ITEMS_PAGE, after: ${'$'}after) { $PAGE_INFO nodes { $ITEM_FIELDS } }
            } } }
        """

        // ── 写操作 mutation ──
        private const val UPDATE_MUTATION = """
            mutation UpdateProjectItemField(${'$'}input: UpdateProjectV2ItemFieldValueInput!) {
                updateProjectV2ItemFieldValue(input: ${'$'}input) { projectV2Item { id } }
            }
        """
        private const val CLEAR_MUTATION = """
            mutation ClearProjectItemField(${'$'}input: ClearProjectV2ItemFieldValueInput!) {
                clearProjectV2ItemFieldValue(input: ${'$'}input) { projectV2Item { id } }
            }
        """
        private const val ADD_DRAFT_MUTATION = """
            mutation AddProjectDraft(${'$'}input: AddProjectV2DraftIssueInput!) {
                addProjectV2DraftIssue(input: ${'$'}input) { projectItem { $ITEM_FIELDS } }
            }
        """
        private const val DELETE_MUTATION = """
            mutation DeleteProjectItem(${'$'}input: DeleteProjectV2ItemInput!) {
                deleteProjectV2Item(input: ${'$'}input) { deletedItemId }
            }
        """

        /**
         * Interpolated into both item queries as the page size.
         */
        const val ITEMS_PAGE = 50

        /** 项目列表每页大小。 */
        const val LIST_PAGE = 20
        const val MAX_ITEMS = 500

        /**
         * 把 GitHub 的数字字段值规范成干净串：整数去掉 `.0`（`3.0` → "3"）。
         */
        internal fun fmtNumber(v: Double?): String? = v?.let { if (it == floor(it) && !it.isInfinite() && abs(it) < 1e15) it.toLong().toString() else it.toString() }
    }
}
