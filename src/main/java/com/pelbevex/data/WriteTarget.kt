package com.pelbevex.data

/** Resolved write preconditions for a repo/branch pair. */
data class WriteTarget(
    val repo: Repo,
    /** The desired branch name, which may not exist yet. */
    val baseRef: String,
    /** Null when the branch doesn't exist yet (empty repo or not-yet-pushed branch). */
    val branch: Branch?,
    val emptyRepo: Boolean = false,
) {
    /** Writing requires push permission on a repo that isn't archived. */
    val canPush: Boolean get() = repo.permissions?.push == true && !repo.archived

    /** PR base: the named branch if it exists, else default. */
    val prBase: String get() = branch?.name ?: repo.defaultBranch

    companion object {
        suspend fun load(owner: String, name: String, branchName: String?): WriteTarget {
            val repo = GitHub.repo(owner, name, fresh = true)
            val want = branchName ?: repo.defaultBranch
            val branch = try {
                GitHub.branch(owner, name, want)
            } catch (e: ApiException) {
                // Only a 404 means the branch is missing; other errors propagate.
                if (e.code == 404) null else throw e
            }
            if (branch != null) return WriteTarget(repo, want, branch)

            // Either an empty repo (409) or a desired branch that's not pushed yet.
            val empty = try {
                // Fetching one commit is enough to tell whether the repo has history.
                GitHub.commits(owner, name, null, null, 1, true).isEmpty()
            } catch (e: ApiException) {
                // Listing fails on an empty repo; a 409 or "empty" message counts as empty, any
                // other error as not empty.
                e.code == 409 || e.message?.contains("empty", ignoreCase = true) == true
            }
            return WriteTarget(repo, want, null, emptyRepo = empty)
        }
    }
}
