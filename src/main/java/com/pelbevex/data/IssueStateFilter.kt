package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The state filter of an issue query; api is GitHub's value for state= and state:.
 * label is the Chinese source text, the lookup key of the app's translations.
 */
@Serializable
enum class IssueStateFilter(val label: String, val api: String) {
    Open("打开", "open"),
    Closed("已关闭", "closed"),
    All("全部", "all"),
}
