/*
 * Lays out an issue or pull request thread as one lazy column: labels, the merged timeline of
 * comments and submitted reviews, a failure or loading row, comments still being sent, and the
 * reply box. It reads the loaders' current values on each composition and hands every timeline row
 * to a TimelineItemContent built with the shared reply, edit, menu and dialog states. Posting
 * shows the comment at once: the draft moves into the pending map and the box is cleared, a
 * coroutine in the destination's scope sends it, and on success the comments and timeline loaders
 * refresh, while on failure the draft returns to the box.
 */
package screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.errorMessage
import app.i18n.Strings
import app.nav.BackStackEntry
import app.nav.IssueDetail
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui4.IssueMetaSummary
import app.ui4.TimelineItemContent
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHub
import com.pelbevex.data.Review
import com.pelbevex.data.Session
import com.pelbevex.data.ThreadAccess
import com.pelbevex.nav.Loader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The issue thread's body inside its scaffold (ProjectScreenContent, under the thread's loader): the labels
 * ([labels], name to colour), the comments ([commentsLoader]) and, for a pull request ([args]), the submitted reviews
 * ([reviewsLoader]) in time order, drawn by [TimelineItemContent] (quote into [replyState] and open the reply box,
 * [menuState]; edit through [editState]; delete through [dialogState]), a load's failure with its retry, the comments
 * being sent ([pendingItems], key to text) and the reply box, whose comment is posted in the screen's scope
 * ([destination]) before the comments and the timeline ([timelineLoader]) load again. [expandedItems], [items] and
 * [access] are taken as the screen hands them and not read: no code shows what the body did with them.
 */
@Composable
fun ProjectScreenBody(
    args: IssueDetail,
    expandedItems: SnapshotStateMap<*, *>,
    commentsLoader: Loader<*>,
    items: List<*>,
    reviewsLoader: Loader<*>,
    owner: String,
    repo: String,
    labels: Map<*, *>,
    number: Int,
    pendingItems: SnapshotStateMap<*, *>,
    context: Context,
    timelineLoader: Loader<*>,
    navigation: NavigationController,
    access: ThreadAccess,
    destination: BackStackEntry,
    replyState: MutableState<*>,
    editState: MutableState<*>,
    menuState: MutableState<*>,
    dialogState: MutableState<*>,
) {
    val colors = LocalAppColors.current
    @Suppress("UNCHECKED_CAST") val reply = replyState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST") val sending = pendingItems as SnapshotStateMap<Any?, Any?>
    // A value that is not a list, such as null before the first load, yields no comments; entries
    // that are not Comment are dropped.
    val comments = (commentsLoader.state.value as? List<*>).orEmpty().filterIsInstance<Comment>()
    // Reviews are read only for pull requests; for an issue the reviews loader is ignored.
    val reviews = if (args.isPull) (reviewsLoader.state.value as? List<*>).orEmpty().filterIsInstance<Review>() else emptyList()
    // Pending reviews are left out and both kinds are ordered by their time string; a null time
    // sorts as empty, so undated entries come first.
    val timeline = (comments.map { it.createdAt to it } + reviews.filter { it.state != "PENDING" }.map { it.submittedAt to it })
        .sortedBy { it.first.orEmpty() }
    // Only the first failing loader in this order is shown, and its retry refreshes just that
    // loader.
    val failed = listOf(commentsLoader, reviewsLoader, timelineLoader).firstOrNull { it.error() != null }
    @Suppress("UNCHECKED_CAST")
    val content = TimelineItemContent(
        timeline, "$owner/$repo", colors, reply, context, Session.login.orEmpty(), editState as MutableState<Any?>,
        dialogState as MutableState<Any?>, owner, repo, number, navigation, menuState as MutableState<Any?>,
    )
    LazyColumn(Modifier.fillMaxSize()) {
        if (labels.isNotEmpty()) item {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                IssueMetaSummary(labels.map { (name, color) -> name.toString() to color?.toString().orEmpty() }, emptyList(), null, null)
            }
        }
        // Review keys carry a prefix that keeps them apart from comment ids in the same list.
        items(timeline.size, key = { timeline[it].second.let { entry -> if (entry is Review) "review ${entry.id}" else (entry as Comment).id } }) {
            content(this, it, currentComposer, 0)
        }
        if (failed != null) item {
            IssueUiUtils.ErrorMessageRow(failed.error().orEmpty(), onRetry = { failed.refresh(true) })
        } else if (commentsLoader.isLoading() || reviewsLoader.isLoading() || timelineLoader.isLoading()) item {
            IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth().padding(16.dp))
        }
        // Each pending row is keyed by its send's nanoTime key and disappears once that send
        // removes it.
        sending.forEach { (key, text) ->
            item(key = "sending $key") {
                Text(
                    text.toString(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    color = colors.textSecondary, fontSize = 14.sp,
                )
            }
        }
        item {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                val draft = reply.value?.toString().orEmpty()
                FormControls.showTextField(draft, { reply.value = it }, label = Strings.localize("添加评论"))
                // The click sends the draft read in this composition and clears the box, so the
                // button is disabled until new text is typed.
                TextButton(
                    onClick = {
                        val key = System.nanoTime()
                        sending[key] = draft
                        reply.value = ""
                        destination.scope.launch {
                            try {
                                GitHub.addComment(owner, repo, number, draft)
                                commentsLoader.refresh(true)
                                timelineLoader.refresh(true)
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown, so it is neither reported as a failed
                                // post nor restores the draft.
                                throw e
                            } catch (e: Exception) {
                                // A failed post puts the draft back in the box and shows the error
                                // as a toast.
                                reply.value = draft
                                IssueUiUtils.showToast(context, errorMessage(e))
                            } finally {
                                // Removing in finally clears the pending row on success, failure
                                // and cancellation alike.
                                sending.remove(key)
                            }
                        }
                    },
                    enabled = draft.isNotBlank(),
                ) { Text(Strings.localize("发表评论"), color = colors.primaryColor, fontSize = 14.sp) }
            }
        }
    }
}
