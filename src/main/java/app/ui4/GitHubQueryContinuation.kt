/*
 * Holds one repository's owner and name and passes them, with a refresh flag, to GitHub and
 * ContributionStats loaders. The object is itself a suspend function from Boolean to a string
 * list, so code expecting such a function gets the branch-name loader. Only the two names are
 * kept, so methods may be called in any order.
 */
package app.ui4

import com.pelbevex.data.ContributionStats
import com.pelbevex.data.GitHub
import com.pelbevex.data.issueTemplates

class GitHubQueryContinuation(
    private val owner: String,
    private val repoName: String
) : suspend (Boolean) -> List<String> {
    /**
     * The merged loader's form, with the kind its caller picks: kind 7, the upload screen's, loads the branch
     * names; no caller picks another kind.
     */
    constructor(owner: String, repoName: String, @Suppress("UNUSED_PARAMETER") kind: Int) : this(owner, repoName)

    /**
     * Invoking the object is the same as calling loadBranchNames with the same refresh flag.
     */
    override suspend fun invoke(refresh: Boolean): List<String> = loadBranchNames(refresh)

    suspend fun loadRepo(refresh: Boolean) = GitHub.repo(owner, repoName, force = refresh)

    suspend fun loadWorkflows(refresh: Boolean) = GitHub.workflows(owner, repoName, force = refresh)

    suspend fun loadContributionPreview(refresh: Boolean) = ContributionStats.preview(owner, repoName, refresh)

    suspend fun loadContributionStats(refresh: Boolean) = ContributionStats.load(owner, repoName, refresh)

    /**
     * Maps each returned branch to its name, keeping the order GitHub.branches gives.
     */
    suspend fun loadBranchNames(refresh: Boolean) = GitHub.branches(owner, repoName, 1, force = refresh).map { it.name }

    suspend fun canPush(refresh: Boolean): Boolean {
        val repo = loadRepo(refresh)
        // True only when push permission is present and true and the repo is not archived; null
        // permissions counts as no push, and push=true with archived=true gives false.
        return !(repo.permissions?.push != true || repo.archived)
    }

    suspend fun loadIssueTemplates(refresh: Boolean) = GitHub.issueTemplates(owner, repoName, force = refresh)

    suspend fun loadCollaborators(refresh: Boolean) = GitHub.collaborators(owner, repoName, force = refresh)

    /**
     * Any thrown failure becomes an empty list, so callers can't tell no invites from a failed
     * load.
     */
    suspend fun loadPendingInvites(refresh: Boolean) = runCatching {
        GitHub.pendingInvites(owner, repoName, force = refresh)
    }.getOrDefault(emptyList())

    suspend fun loadCommitActivity(refresh: Boolean) = GitHub.commitActivity(owner, repoName, refresh)

    suspend fun loadClones(refresh: Boolean) = GitHub.clones(owner, repoName, refresh)

    /**
     * Keeps at most the first 10 contributors returned.
     */
    suspend fun loadContributors(refresh: Boolean) = GitHub.contributors(owner, repoName, 1, force = refresh).take(10)

    suspend fun loadPopularPaths(refresh: Boolean) = GitHub.popularPaths(owner, repoName, refresh)

    suspend fun loadReferrers(refresh: Boolean) = GitHub.referrers(owner, repoName, refresh)

    suspend fun loadViews(refresh: Boolean) = GitHub.views(owner, repoName, refresh)

    /**
     * Null when there is no latest release, otherwise only its id.
     */
    suspend fun loadLatestReleaseId(refresh: Boolean): Long? = GitHub.latestRelease(owner, repoName, refresh)?.id
}
