/*
 * Factories here return suspend blocks that a launcher later runs. They scroll a list to a page,
 * save an item on the IO dispatcher and show a toast, debounce an issue search, refresh the inbox,
 * drain a signal channel and apply changes, collect state, and pass on a worker's foreground info.
 * GitHubBackgroundAction keeps three captured values and starts the save block with them when
 * invoked.
 */
package app.ui3

import android.content.Context

import androidx.work.CoroutineWorker

import app.ui.ErrorToast

import com.pelbevex.data.Commit
import com.pelbevex.data.CommitFile
import com.pelbevex.data.Discussions
import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.GitHub
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.Repo
import com.pelbevex.data.WidgetStore

import pipeline.CommentSubmitCoroutine as RepoTask

import app.i18n.Strings as Localized

import app.nav.InboxState
import app.nav.Api2 as Session

import app.nav2.UnreadBadge

import app.ui4.CommitFileHolder


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import zc.*
import ad.c
import g2.*
import x0.h
import y3.a
import y3.b
import app.ui3.IssueUiUtils.showToast
import app.ui3.ImageSaveRequest as SaveTarget
import androidx.compose.runtime.MutableState
import k1.f
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Page numbers start at 1, so the index is number minus 1, clamped to 0..lastIndex. For example,
 * page 5 with 3 items gives 4, which clamps to 2. An empty list gives index 0.
 */
fun scrollToTarget(target: PageTarget?, listState: k1.w_2, items: List<*>): suspend CoroutineScope.() -> Unit = {
    if (target != null) {
        val lastIndex = items.size - 1
        listState.f((target.page.number - 1).coerceIn(0, if (lastIndex < 0) 0 else lastIndex), 0)
    }
}

fun saveWithToast(context: Context, item: SaveTarget, saving: androidx.compose.runtime.MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    try {
        // The IO result is taken as the saved path, and null selects the failure message.
        val path = withContext(Dispatchers.IO, ErrorToast(context, item, null, 8)) as String?
        showToast(
            context,
            if (path != null) Localized.format("\u5df2\u4fdd\u5b58\u5230 {0}", path)
            else Localized.text("\u4fdd\u5b58\u5931\u8d25")
        )
    } finally {
        // Clearing the flag in finally resets it even when saving throws or the coroutine is
        // cancelled.
        saving.value = false
    }
}

fun debounceSearch(
    input: androidx.compose.runtime.MutableState<String>,
    query: androidx.compose.runtime.MutableState<IssueQuery>,
    onSearch: androidx.compose.runtime.MutableState<(IssueQuery) -> Unit>
): suspend CoroutineScope.() -> Unit = search@{
    // If the trimmed input already matches the query text, the block returns at once with no
    // delay.
    if (input.value.trim() == query.value.text.trim()) {
        return@search
    }
    // delay is cancellable, so cancelling this block during the 700 ms wait drops the search.
    delay(700L)
    // Input is read again after the wait so the latest text is used, and copy keeps the query's
    // other fields.
    onSearch.value(query.value.copy(text = input.value.trim()))
}

fun runRepoTask(session: Session, repo: Repo): suspend (String) -> Unit = { value ->
    ac.n_2.b0(session, RepoTask(repo, value, null, 12))
}

fun refreshOnQuery(state: InboxState, query: androidx.compose.runtime.MutableState<String>, mode: g2.c1_2): suspend CoroutineScope.() -> Unit = {
    if (!query.value.isBlank() && (mode as g2.k1_2).g() != 3) {
        state.startLoading()
        ad.y_2.i(g2.s_2.L(InboxStateReader(state, 10)), q6.t_2(2, null, 1))
        InboxState.stopLoading(state)
    }
}

fun applySnapshotChanges(signals: zc.c_2): suspend CoroutineScope.() -> Unit = {
    val channel: zc.p_2 = signals
    try {
        val iterator = zc.b_2(signals)
        while (iterator.a()) {
            iterator.c()
            y3.q1_2.b.set(false)
            // The check runs while holding the lock on v2.o_2.c, and the change step runs only
            // when it passes.
            val hasChanges = synchronized(v2.o_2.c) {
                val modified: x0.h0_2? = v2.o_2.j.h
                modified != null && modified.h()
            }
            if (hasChanges) {
                v2.o_2.a()
            }
        }
    } catch (e: Throwable) {
        // On failure, the throwable goes to the channel and is rethrown. A normal end passes null
        // instead.
        zc.j_2.b(channel, e)
        throw e
    }
    channel.e(null)
}

fun collectState(source: a1.x1_2, state: androidx.compose.runtime.MutableState<*>): suspend g2.t1_2.() -> Unit = {
    g2.s_2.L(c3.d0_2(17, source)).c(ad.j_2(this, source, state, 3))
}

fun foregroundInfo(future: z9.i, worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    future.R.i(worker.getForegroundInfo())
}

/**
 * The blocks above in the compiled form their launchers build (three captures, a continuation, the kind), as the
 * image viewer's save (CapturedAction kind 0, ToggleFavoriteAction kind 6) launches kind 1, the only kind built so:
 * [saveWithToast] of the context, the image and the saving flag.
 */
class GitHubBackgroundAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The three captures are cast to a context, a save target and the saving flag. A wrong type
     * throws ClassCastException. The completion and kind arguments are ignored, and the block
     * starts with the caller's completion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        saveWithToast(first as Context, second as SaveTarget, third as MutableState<Boolean>)
            .startCoroutineUninterceptedOrReturn(scope, completion)
}
