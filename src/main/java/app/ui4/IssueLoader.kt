/*
 * Loads an issue and its comments, plus pull checks and reviews when includeChecks is set, inside
 * the caller's coroutine scope, then packs everything into one IssueBundle. Every request is
 * started with async before the first await, so the requests overlap.
 */
package app.ui4

import com.pelbevex.data.Issue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class IssueLoader(
    private val includeChecks: Boolean,
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> IssueBundle {
    override suspend fun invoke(scope: CoroutineScope): IssueBundle {
        // The same CommentFetcher yields the issue with kind 1 and the comment list with kind 0,
        // and forceRefresh is passed through to every request.
        val issueDeferred =
            scope.async { CommentFetcher(owner, repo, number, 1, forceRefresh)(this) as Issue }
        val commentsDeferred =
            scope.async { CommentFetcher(owner, repo, number, 0, forceRefresh)(this) as List<*> }
        // The checks and reviews requests run only when includeChecks is set; otherwise pull and
        // checks are null and reviews is an empty list.
        val pullChecksDeferred =
            if (includeChecks) {
                scope.async(block = PullChecksLoader(owner, repo, number, forceRefresh))
            } else {
                null
            }
        val reviewsDeferred =
            if (includeChecks) {
                scope.async { PullReviewsLoader(owner, repo, number, forceRefresh)(this) }
            } else {
                null
            }
        // await rethrows a failed request's exception, so one failure makes invoke throw; the
        // order of the awaits does not stop the requests from overlapping.
        val pullChecks = pullChecksDeferred?.await()
        val issue = issueDeferred.await()
        val pull = pullChecks?.first
        val comments = commentsDeferred.await()
        val reviews = reviewsDeferred?.await() ?: emptyList()
        val checks = pullChecks?.second
        return IssueBundle(issue, pull, comments, reviews, checks)
    }
}
