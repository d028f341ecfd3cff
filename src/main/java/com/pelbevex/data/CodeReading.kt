package com.pelbevex.data

/** Reading code inside one repository: its API path and code-search queries scoped to it. */
object CodeReading {
    /** `/repos/{owner}/{repo}`, the same path as [GitHub.repoPath]. */
    fun repoPath(owner: String, repo: String): String = GitHub.repoPath(owner, repo)

    /** A code-search query for [keyword] limited to [owner]/[repo]. */
    fun searchQuery(keyword: String, owner: String, repo: String): String = "${keyword.trim()} repo:$owner/$repo"
}
