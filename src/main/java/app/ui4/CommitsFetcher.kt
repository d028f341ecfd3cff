/*
 * Binds one repository's commit query, with its path, author and date filters fixed, into a
 * function that takes a page number and a flag.
 */
package app.ui4

import com.pelbevex.data.Commit
import com.pelbevex.data.GitHub

/**
 * Loads commits through [GitHub.commits].
 */
internal class CommitsFetcher(
    private val owner: String,
    private val repo: String,
    private val followRenames: String,
    private val path: String,
    private val author: String,
    private val since: String,
    private val until: String,
) : suspend (Int, Boolean) -> List<Commit> {
    /**
     * p1 and p2 fill the slots that loadList fills with page 1 and its force flag.
     */
    override suspend fun invoke(p1: Int, p2: Boolean) = GitHub.commits(owner, repo, followRenames, path, p1, p2, author, since, until)
}
