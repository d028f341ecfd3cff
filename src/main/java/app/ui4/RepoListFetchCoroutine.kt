/*
 * Turns a list screen's page request into one GitHub call, passing owner, page number and
 * force-refresh flag straight through. Filter modes are cast to g2.k1_2, and its g() index picks
 * the option whose first value is sent.
 */
package app.ui4

import app.nav.UserKind as Kind
import com.pelbevex.data.ProjectOwnerKind as OwnerKind
import com.pelbevex.data.GitHub
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.Repo
import com.pelbevex.data.stargazers
import g2.*

suspend fun fetchRuns(owner: String, name: String, repoId: Long?, page: Int, force: Boolean) =
    GitHub.runs(owner, name, repoId, page, force)

suspend fun fetchIssues(owner: String, repoFullName: String, query: IssueQuery, page: Int, forceRefresh: Boolean) =
    GitHub.issues(owner, repoFullName, query.state.api, page, forceRefresh, query.sort.field, query.sort.order)

/**
 * An index outside visibilityOptions throws instead of falling back to a default.
 */
suspend fun fetchOrgRepos(owner: String, visibilityOptions: List<Pair<String, String>>, modeIndex: g2.c1_2, page: Int, forceRefresh: Boolean) =
    GitHub.orgRepos(owner, visibilityOptions[(modeIndex as g2.k1_2).g()].first, page, forceRefresh)

/**
 * Followers, Following and Members use only owner; the other kinds also need the repo name.
 */
suspend fun fetchMembers(owner: String, name: String, kind: Kind, page: Int, force: Boolean) = when (kind) {
    Kind.Followers -> GitHub.followers(owner, page, force)
    Kind.Following -> GitHub.following(owner, page, force)
    Kind.Stargazers -> GitHub.stargazers(owner, name, page, force)
    Kind.Watchers -> GitHub.watchers(owner, name, page, force)
    Kind.Contributors -> GitHub.contributors(owner, name, page, force)
    Kind.Members -> GitHub.orgMembers(owner, page, force)
}

suspend fun fetchOwnerRepos(owner: String, kind: OwnerKind, filterMode: g2.c1_2, page: Int, forceRefresh: Boolean): List<Repo> {
    val visibility = repoTypeOptions()[(filterMode as g2.k1_2).g()].first
    // Only OwnerKind.Org lists organisation repos; every other kind lists user repos.
    return if (kind == OwnerKind.Org) GitHub.orgRepos(owner, visibility, page, forceRefresh)
        else GitHub.userRepos(owner, visibility, page, forceRefresh)
}
