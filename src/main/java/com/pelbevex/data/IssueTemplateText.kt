/*
 * Fetches one content item's raw text and pairs it with the item's name. Cancellation is rethrown,
 * and any other failure is logged and becomes null.
 */
package com.pelbevex.data

import java.util.concurrent.CancellationException

internal suspend fun issueTemplateText(item: Content, owner: String, repoName: String, force: Boolean): Pair<String, String>? = try {
    Pair(item.name, Api.text("${GitHub.repoPath(owner, repoName)}/contents/${Api.encodePath(item.path)}", "application/vnd.github.raw", force))
} catch (error: CancellationException) {
    throw error
} catch (_: Throwable) {
    AppLog.warn("network", "Issue 模板读取失败：${item.path}")
    null
}
