package app.ui4

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount

/*
 * Pieces of other screens that R8 merged into the discussion page's classes: DiscussionScreenLambda variant 0 (a
 * star list's form) and DiscussionContent mode 1 (a repository page's list). No code builds those variants (the
 * repository page is RepoHomeScreen's), so the repository page's items are known only by their captures: each
 * composes nothing.
 */

/** The star-list form's dialog that DiscussionScreenLambda variant 0 hands to [submitStarList]; nothing reads it. */
class StarListDialogState

/** The star-list form's save: [saveStarList] (a new list when [source] is null, else that list updated). */
class UpdateStarListTask(
    private val account: StarListAccount, private val source: GitHubStarList?, private val name: String,
    private val description: String, private val isPublic: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = saveStarList(account, source, name, description, isPublic)
}

/**
 * The star-list form's 保存 (DiscussionScreenLambda variant 0, where the decompiled code calls it as
 * StarListActions.submit, a member StarListActions.kt does not hold): runs [request] in [scope] while [busy] holds true; once it is done,
 * [counter] counts one more change and [onDone] runs, while a failure leaves its message in [error]. A second tap
 * while it runs does nothing.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun submitStarList(
    creating: Boolean, scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, starList: GitHubStarList,
    dialog: StarListDialogState, counter: MutableLongState, account: StarListAccount, label: String,
    name: MutableState<*>, description: MutableState<*>, onDone: Function0<*>, request: suspend () -> Unit,
) {
    if (busy.value == true) return
    val busyState = busy as MutableState<Any?>
    val errorState = error as MutableState<Any?>
    busyState.value = true
    errorState.value = null
    scope.launch {
        try {
            request()
            counter.longValue += 1
            onDone()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = app.dispatch.errorMessage(e)
        } finally {
            busyState.value = false
        }
    }
}

private class NoItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}

// DiscussionContent mode 1's items, in its order: header, overview, actions, info, summary map, sections, footer.
internal fun RepoHeaderContent(vararg captures: Any?): Any = NoItem()
internal fun RepoOverviewContent(vararg captures: Any?): Any = NoItem()
internal fun RepoActionsContent(vararg captures: Any?): Any = NoItem()
internal fun RepoInfoContent(vararg captures: Any?): Any = NoItem()
internal fun MapContent(vararg captures: Any?): Any = NoItem()
internal fun RepoSectionsContent(vararg captures: Any?): Any = NoItem()
internal fun RepoFooterContent(vararg captures: Any?): Any = NoItem()
