package com.pelbevex.data

/**
 * One page of a repository's `/collaborators` listing, 100 per page, read as
 * [Assignable]s for [GitHub.reviewerCandidates].
 */
internal object ReviewerCandidates {
    /**
     * Page numbers go into the query unchecked, so callers pick the starting page and stop when a
     * page comes back short.
     */
    suspend fun page(page: Int, owner: String, name: String): List<Assignable> {
        // Every page is read with force = true.
        val path = "${GitHub.repoPath(owner, name)}/collaborators?per_page=100&page=$page"
        // The element type is fixed by the declared type here, since Api.get takes it from the
        // expected result.
        val items: List<Assignable> = Api.get(path, force = true)
        return items
    }
}
