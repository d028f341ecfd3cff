/*
 * Fetches one page of a repository list chosen by kind, passing page and fresh through unchanged.
 */
package app.ui4

import com.pelbevex.data.GitHub

internal class RepoListLoader(
    private val kind: Int,
    private val owner: String,
    private val repo: String
) {
    /**
     * Kinds 4 and 5 reuse the branch and tag queries; any value outside 0 to 5, such as 9, loads
     * forks.
     */
    suspend fun load(page: Int, fresh: Boolean): Any? = when (kind) {
        0 -> GitHub.branches(owner, repo, page, fresh)
        1 -> GitHub.tags(owner, repo, page, fresh)
        2 -> GitHub.repoEvents(owner, repo, page, fresh)
        3 -> GitHub.releases(owner, repo, page, fresh)
        // name and commit sha pairs
        4 -> GitHub.branches(owner, repo, page, fresh).map { Pair(it.name, it.commit.sha) }
        5 -> GitHub.tags(owner, repo, page, fresh).map { Pair(it.name, it.commit.sha) }
        else -> GitHub.forks(owner, repo, page, fresh)
    }
}
