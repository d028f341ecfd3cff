/*
 * Submits a discussion reply or a new discussion through runAction, then updates screen state. The
 * reply path closes the reply box, sets the runner loading and invalidates the repository's
 * discussions. The create path hides the new-discussion form, restarts the paginator and navigates
 * to the created discussion.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.common.runAction
import app.nav.Api2
import app.nav.DiscussionDetail
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionRepository
import com.pelbevex.data.DiscussionThread

internal suspend fun submitThreadReply(api: Api2, navigator: NavigationController, owner: String, name: String, thread: DiscussionThread, discussion: Discussion, canReply: Boolean, replyTo: MutableState<DiscussionComment?>, replying: MutableState<Boolean>, runner: TaskRunner, body: String) {
    // The state changes below happen only after runAction returns.
    runAction(api) { replyToDiscussion(thread, discussion, body, canReply, replyTo) }
    replying.value = false
    runner.setLoading(true)
    ProfileComposables.invalidateDiscussions(navigator, owner, name)
}

internal suspend fun submitDiscussion(api: Api2, list: DiscussionPaginator, navigator: NavigationController, owner: String, name: String, repository: DiscussionRepository, canWrite: Boolean, showNew: MutableState<Boolean>, title: String?, body: String, category: String) {
    // Item is the created Discussion; its number addresses the detail screen opened below.
    val item = runAction(api) { createDiscussion(repository, title, body, category, canWrite) }
    showNew.value = false
    // The list is restarted and marked loaded before opening the new discussion, so the list
    // reloads to include it.
    list.restart()
    list.setLoaded(true)
    navigator.navigateTo(DiscussionDetail(owner, name, item.number))
}
