package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * How the signed-in user is involved in the issues searched for; qualifier is the search term,
 * pullsOnly marks those that only exist for pull requests. label is the Chinese source text,
 * the translations' key.
 */
@Serializable
enum class Involvement(val label: String, val qualifier: String, val pullsOnly: Boolean = false) {
    Created("我创建的", "author:@me"),
    Assigned("指派给我", "assignee:@me"),
    Mentioned("提及我的", "mentions:@me"),
    ReviewRequested("请求我评审", "review-requested:@me", pullsOnly = true),
    Reviewed("我评审过", "reviewed-by:@me", pullsOnly = true),
    Involved("与我相关", "involves:@me"),
}
