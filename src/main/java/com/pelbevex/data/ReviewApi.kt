package com.pelbevex.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * PR 评审相关的**纯**请求体构造与待提交筛选。
 *
 * - **提交评审**（[submitBody]）—— `event` 为 APPROVE/REQUEST_CHANGES/COMMENT；body 为空白时省略。
 * - **单条行评论**（[commentBody]）—— 有 line 时带 line/side（可选 start_line/start_side）；
 *   无行锚时 subject_type='file'。
 * - **评审创建体**（[createBody]）—— commit_id 非空白时才写入。
 * - **findPending** —— 取出匹配 login 的 PENDING 评审。
 */
object ReviewApi {

    /** [submitBody] 允许的评审事件。 */
    val EVENTS: Set<String> = setOf("APPROVE", "REQUEST_CHANGES", "COMMENT")

    /** 提交评审体。body 为空白时**省略** body key。 */
    fun submitBody(event: String, body: String): JsonObject {
        // Any event outside EVENTS throws IllegalArgumentException before a body is built.
        require(event in EVENTS) { "unknown review event: $event" }
        return buildJsonObject {
            put("event", event)
            // A blank body is omitted, not sent as an empty string.
            if (body.isNotBlank()) put("body", body)
        }
    }

    /**
     * 行评论体。[line] 为 null 时为文件级评论；给出 [startLine] 且小于 [line] 时附带范围起点，
     * [startSide] 缺省沿用 [side]。
     */
    fun commentBody(
        body: String,
        commitId: String,
        path: String,
        line: Int?,
        side: String = "RIGHT",
        startLine: Int? = null,
        startSide: String? = null,
    ): JsonObject = buildJsonObject {
        put("body", body)
        put("commit_id", commitId)
        put("path", path)
        if (line == null) {
            // With no line anchor, line and side are omitted and the comment attaches to the whole
            // file.
            put("subject_type", "file")
        } else {
            put("line", JsonPrimitive(line))
            put("side", side)
            // The range start is sent only when it lies strictly above line; an equal or later
            // startLine is dropped, leaving a single-line comment.
            if (startLine != null && startLine < line) {
                put("start_line", JsonPrimitive(startLine))
                // A missing startSide falls back to side, so a range never spans sides by
                // accident.
                put("start_side", startSide ?: side)
            }
        }
    }

    fun createBody(commitId: String?): JsonObject = buildJsonObject {
        // A null or blank commitId leaves the object empty rather than sending an empty commit_id.
        if (!commitId.isNullOrBlank()) put("commit_id", commitId)
    }

    /**
     * 取出 [me]（忽略大小写匹配 login）最后一条 **PENDING** 评审，没有则 null；
     * [me] 为空白时返回 null。
     */
    fun findPending(reviews: List<Review>, me: String?): Review? =
        if (me.isNullOrBlank()) null
        else reviews.lastOrNull { it.state == "PENDING" && it.user?.login.equals(me, ignoreCase = true) }
}
