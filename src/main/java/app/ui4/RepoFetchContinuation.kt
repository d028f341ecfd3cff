/*
 * Thin suspending wrappers that pass owner, repo and a page or number straight to the data layer's
 * contributor, discussion and pending-review calls, returning their results unchanged.
 */
package app.ui4

import com.pelbevex.data.ContributionStats
import com.pelbevex.data.Discussions
import com.pelbevex.data.GitHub

suspend fun loadContributorPage(owner: String, repo: String, page: Int) =
    ContributionStats.contributorPage(owner, repo, page)

suspend fun loadDiscussionDetail(owner: String, repo: String, number: Int) =
    Discussions.detail(owner, repo, number)

suspend fun loadPendingReview(owner: String, repo: String, number: Int) =
    GitHub.pendingReview(owner, repo, number)
