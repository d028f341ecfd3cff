package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dispatch.errorMessage
import app.nav.AnyTaskRunner
import app.nav.Api2
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionThread
import compiled.composed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The foot of a comment's replies in the discussion page's list (DiscussionContent mode 0): CommentSectionContent
 * kind 0 (load more, retry, the load limit, collapse) over the page's one replies pager and the id of the comment
 * whose replies it shows.
 */
class MoreRepliesContent(
    private val expanded: Boolean, private val replies: RepliesState, private val colors: ThemeColors,
    private val hasMore: Boolean, private val comment: DiscussionComment, private val expandedId: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        compiled.composed(p2 as androidx.compose.runtime.Composer, p3 as Int) { Content() }
        return Unit
    }

    @Composable
    private fun Content() = CommentSectionContent(expanded, replies, colors, hasMore, comment, expandedId).show()
}

/**
 * A comment of the discussion page's list (DiscussionContent mode 0; [kind] 0 the chosen answer under its heading,
 * 1 a comment of the list): ProfileComposables.DiscussionCommentItem with the states the list shares, as
 * DiscussionCommentItem draws a reply.
 */
class CommentEntryContent(
    private val comment: DiscussionComment, private val discussion: Discussion, private val colors: ThemeColors,
    private val canReply: Boolean, private val answerable: Boolean, private val api: Api2,
    private val editing: MutableState<*>, private val context: Context, private val navigator: NavigationController,
    private val owner: String, private val repo: String, private val thread: AnyTaskRunner,
    private val deleting: MutableState<*>, private val marking: MutableState<*>,
    private val busy: SnapshotStateMap<Any?, Any?>, private val votes: SnapshotStateMap<Any?, Any?>,
    private val replyTo: MutableState<*>, private val replying: MutableState<*>, private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        compiled.composed(p2 as androidx.compose.runtime.Composer, p3 as Int) { Content() }
        return Unit
    }

    @Composable
    private fun Content() = ProfileComposables.DiscussionCommentItem(
        discussion, colors, canReply, answerable, api, editing, context, navigator, owner, repo, thread, deleting,
        marking, busy, votes, replyTo, replying, comment, true, Modifier, currentComposer, 0, 0,
    )
}

/** Lazy items of the discussion page that capture nothing (DiscussionContent): the space that ends the list. */
object ContentSingletons {
    val discussionTrailer = r2.d_2(-1431316042, ListEnd(), false)
    val repoTrailer = r2.d_2(-1812407171, ListEnd(), false)

    private class ListEnd : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            composed(p2 as Composer, p3 as Int) { Spacer(Modifier.height(24.dp)) }
            return Unit
        }
    }
}

/**
 * The reply sheet's 发布 on the discussion page (DiscussionContent3 kind 1): [submitThreadReply] with the sheet's
 * text, to the comment [replyTo] holds or to the discussion itself.
 */
class SubmitDiscussionReply(
    private val api: Api2, private val navigator: NavigationController, private val owner: String,
    private val name: String, private val thread: DiscussionThread, private val discussion: Discussion,
    private val canReply: Boolean, private val replyTo: MutableState<DiscussionComment?>,
    private val replying: MutableState<Boolean>, private val runner: AnyTaskRunner,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (String, String, String) -> Unit {
    override suspend fun invoke(title: String, body: String, category: String) =
        submitThreadReply(api, navigator, owner, name, thread, discussion, canReply, replyTo, replying, runner, body)
}

/**
 * [NewDiscussionDialog] in compiled form (DiscussionContent3's reply sheet): its suspend [onSubmit] runs in the
 * sheet's scope; a failure shows as a toast and leaves the sheet open.
 */
fun DiscussionSubmit(
    key: String, heading: String, canWrite: Boolean, onDismiss: Function0<Unit>, repo: String, categories: List<*>?,
    preselected: String?, onSubmit: Function4<Any?, Any?, Any?, Any?, Any?>, composer: Composer, changed: Int,
    defaults: Int,
) = composed(composer, changed) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    NewDiscussionDialog(key, heading, canWrite, { onDismiss() }, repo, categories, preselected) { title, body, category ->
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (onSubmit as suspend (String, String, String) -> Any?)(title, body, category)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                IssueUiUtils.showToast(context, errorMessage(e))
            }
        }
    }
}
