package app.ui3

import com.pelbevex.data.Event

/**
 * The filter entry an event belongs to, from its GitHub event type; never [EventFilter.All].
 * Types the app doesn't sort fall to [EventFilter.Other].
 */
fun AvatarImage.filterOf(event: Event): EventFilter = when (event.type) {
    "PushEvent", "CreateEvent", "DeleteEvent" -> EventFilter.Push
    "PullRequestEvent", "PullRequestReviewEvent", "PullRequestReviewCommentEvent" -> EventFilter.PullRequest
    "IssuesEvent", "IssueCommentEvent" -> EventFilter.Issue
    "WatchEvent" -> EventFilter.Star
    else -> EventFilter.Other
}

/** [filterOf] under the name the home's event section asks it by (app.ui.LazyColumnContent). */
object EventCategories {
    @JvmStatic
    fun categoryOf(event: Event): EventFilter = AvatarImage.filterOf(event)
}
