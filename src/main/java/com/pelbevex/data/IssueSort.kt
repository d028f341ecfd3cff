package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The sort of an issue query: field is GitHub's sort= value (created, updated, comments) and
 * order its direction= value. label is the Chinese source text, the translations' key.
 */
@Serializable
enum class IssueSort(val label: String, val field: String, val order: String) {
    Newest("最新", "created", "desc"),
    Oldest("最早", "created", "asc"),
    Updated("最近更新", "updated", "desc"),
    Comments("评论最多", "comments", "desc"),
}
