/*
 * Wraps data-layer calls for star lists, discussions and forks as suspend functions that screens
 * can run as actions. The reply and create paths both compute a logged flag from the caller's
 * write permission and the session, and pass it along with the request. DiscussionAction stores
 * fork arguments so a job can invoke the fork later as a plain suspend function.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionRepository
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Discussions
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists

internal suspend fun saveStarList(account: StarListAccount, source: GitHubStarList?, name: String, description: String, isPublic: Boolean) {
    // A null source creates a new list; otherwise the given list is updated with the same name,
    // description and visibility values.
    if (source == null) {
        UserLists.create(account, name, description, isPublic)
    } else {
        UserLists.update(account, source, name, description, isPublic)
    }
}

internal suspend fun replyToDiscussion(target: DiscussionThread, discussion: Discussion, value: String, canWrite: Boolean, tracker: MutableState<DiscussionComment?>) = run {
    // Logged is true only when the caller may write, a session token exists and auth has not
    // expired; any failing check sends false.
    val logged = canWrite && Session.token != null && !Session.authExpired
    val reply = tracker.value?.id
    Discussions.reply(target.repository, discussion, value, logged, reply)
}

internal suspend fun createDiscussion(target: DiscussionRepository, title: String?, body: String, categoryId: String, canWrite: Boolean): Discussion {
    val logged = canWrite && Session.token != null && !Session.authExpired
    // The non-null assertion throws if title is null.
    return Discussions.create(target, title!!, body, categoryId, logged)
}

internal suspend fun forkRepository(repo: String, target: String, owner: String, originalName: String, newName: Boolean) = GitHub.fork(repo, target, owner, originalName, newName)

/** The fork request the fork job runs for its screen's account (ForkRepoCoroutine): [forkRepository] with its values. */
class DiscussionAction(
    private val owner: String,
    private val name: String,
    private val organization: String,
    private val newName: String,
    private val defaultBranchOnly: Boolean,
) : suspend () -> com.pelbevex.data.Repo {
    // Passes its five fields to forkRepository positionally, in declaration order.
    override suspend fun invoke() = forkRepository(owner, name, organization, newName, defaultBranchOnly)
}
