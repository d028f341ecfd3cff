package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import compiled.composed
import com.pelbevex.data.Repo
import app.dispatch.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Steps the star-list screens share (the repo picker of a list, their busy flags). */
object StarListBatch {
    /**
     * Row click of the repo picker (RepoSelectionRow, MultiTask kind 3): [repo]'s id leaves the picked ids in
     * [selectedIds] (a `Set<Long>`) when it is there, and joins them otherwise. The row is clickable only while a
     * pick is allowed (not disabled, not already in the list, under the limit or already picked), so no check here.
     */
    @JvmStatic
    fun applyTo(repo: Repo, selectedIds: MutableState<*>) {
        @Suppress("UNCHECKED_CAST")
        val picked = selectedIds as MutableState<Set<Long>>
        picked.value = if (repo.id in picked.value) picked.value - repo.id else picked.value + repo.id
    }

    /** The checkbox of the same picker row (KeyEventHandlerLambda kind 15): the new checked value is ignored, the
     *  click toggles [repo] as [applyTo] does. */
    @JvmStatic
    fun update(repo: Repo, selectedIds: MutableState<*>) = applyTo(repo, selectedIds)

    /**
     * com.pelbevex.data.PrefsBiFunction's default kind: the restart of a composable of an [id] and a [visible] flag.
     * No code of the app builds that kind (nothing constructs PrefsBiFunction), so this restart never runs and the
     * body it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun drawStarList(id: String, visible: Boolean, composer: Composer, changed: Int) = composed(composer, changed) {}

    /** A screen's busy/loading flag held in [state] (a `Boolean`): StarListRepoContent, StarListItemContent, StateClearAction kind 2. */
    @JvmStatic
    fun isSet(state: MutableState<*>): Boolean = state.value as Boolean

    /** The selected-state flag that disables a remove button (RepositoryListContent). */
    @JvmStatic
    fun readFlag(state: MutableState<*>): Boolean = isSet(state)

    /**
     * Runs a star-list write ([write], e.g. creating or editing a list: StarListCreateAction) in [scope] off the main
     * thread: [busy] (a `Boolean`) is true while it runs and [error] (a `String?`) is cleared first; once it succeeds
     * [onDone] runs (it hides the dialog) and [target] (the list being edited) is cleared; a failure's message lands
     * in [error].
     */
    @JvmStatic
    fun submit(scope: CoroutineScope, error: MutableState<*>, busy: MutableState<*>, target: MutableState<*>, onDone: () -> Any?, write: () -> Any?) {
        @Suppress("UNCHECKED_CAST") val targetState = target as MutableState<Any?>
        launchGuarded(scope, busy, error) {
            withContext(Dispatchers.IO) { write() }
            onDone()
            targetState.value = null
        }
    }

    /**
     * Runs [block] in [scope] with [busy] (a `Boolean`) true while it runs and [error] (a `String?`) cleared first; a
     * failure's message lands in [error] (a cancellation goes on).
     */
    private fun launchGuarded(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, block: suspend () -> Unit) {
        @Suppress("UNCHECKED_CAST") val errorState = error as MutableState<String?>
        @Suppress("UNCHECKED_CAST") val busyState = busy as MutableState<Boolean>
        scope.launch { guarded(busyState, errorState, block) }
    }

    /** Runs [block] with [busy] true meanwhile and [error] cleared first; a failure's message lands in [error] (a cancellation goes on). */
    internal suspend fun guarded(busy: MutableState<Boolean>, error: MutableState<String?>, block: suspend () -> Unit) {
        busy.value = true
        error.value = null
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            error.value = errorMessage(t)
        } finally {
            busy.value = false
        }
    }

    /**
     * Runs a change of the device's star lists ([change], e.g. removing a repository from a list:
     * StarListRefreshCallback) in [scope] off the main thread: [busy] (a `Boolean`) is true while it runs and [error]
     * (a `String?`) is cleared first; the lists it returns land in [lists] and [onDone] runs; a failure's message
     * lands in [error].
     */
    @JvmStatic
    fun launchAction(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, lists: MutableState<*>, onDone: () -> Any?, change: () -> Any?) {
        @Suppress("UNCHECKED_CAST") val listsState = lists as MutableState<Any?>
        launchGuarded(scope, busy, error) {
            listsState.value = withContext(Dispatchers.IO) { change() }
            onDone()
        }
    }

    /**
     * Runs a change of a GitHub star list ([change], e.g. removing a repository from [list]: StarListSyncAction with
     * ActionCoroutine kind 5) in [scope], unless the screen is [loading]: [busy] is true while it runs and [error]
     * (a `String?`) is cleared first; once it succeeds the list's page ([paging]) and [login]'s lists ([lists], their
     * counts) load again, [revision] takes the lists' change count (so StarListSyncJob loads nothing again) and
     * [onDone] runs; a failure's message lands in [error].
     */
    @JvmStatic
    fun run(
        loading: Boolean, scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, list: com.pelbevex.data.GitHubStarList,
        paging: PagingState, revision: androidx.compose.runtime.MutableLongState, account: com.pelbevex.data.StarListAccount, login: String,
        lists: MutableState<*>, status: MutableState<*>, onDone: () -> Any?, change: suspend () -> Any?,
    ) {
        if (loading) return
        launchGuarded(scope, busy, error) {
            change()
            paging.load(true)
            refreshStarList(account, login, lists, status)
            revision.longValue = com.pelbevex.data.UserLists.changes.value
            onDone()
        }
    }

    /**
     * Loads [login]'s GitHub star lists again into [lists] (StarListSyncJob once its target version moved,
     * StateUpdateAction), unless the screen is [loading] (a `Boolean`) or no [account] is signed in: [refreshing] is
     * true while it runs and [error] (a `String?`) is cleared first; a failure's message lands in [error]. [status]
     * is left as it is, as [run] leaves it.
     */
    @JvmStatic
    fun launchUpdate(
        scope: CoroutineScope, refreshing: MutableState<*>, loading: MutableState<*>, account: com.pelbevex.data.StarListAccount?,
        login: String, lists: MutableState<*>, error: MutableState<*>, status: MutableState<*>,
    ) {
        if (account == null || isSet(loading)) return
        launchGuarded(scope, refreshing, error) { refreshStarList(account, login, lists, status) }
    }

    /**
     * The restart entry FlagUpdateAction kind 0 calls: a batch row of [label] at [current] with its action. No code of
     * the app builds that lambda (the composable that would register it is not in the tree), so this entry never runs
     * and the row it would draw is not known; it composes nothing.
     */
    @JvmStatic
    fun batchRow(label: String?, current: Int, action: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {}

    /**
     * The restart entry c2.t9_2 kind 2 calls: a batch action of a [count], a [checked] label and a [title], [enabled]
     * and [selected], with its [onClick]. No code of the app builds that lambda (the composable that would register it
     * is not in the tree), so this entry never runs and what it would draw is not known; it composes nothing.
     */
    @JvmStatic
    fun showBatchAction(
        count: Int, checked: String?, title: String?, enabled: Boolean, selected: Boolean, modifier: androidx.compose.ui.Modifier?,
        onClick: Function0<*>?, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}

    /**
     * The restart entry app.ui.StarListLambda kind 2 calls: a row of a star [list], a flag, a [label], its action and
     * its trailing content. No code of the app builds that lambda (the composable that would register it is not in the
     * tree), so this entry never runs and the row it would draw is not known; it composes nothing.
     */
    @JvmStatic
    fun starListRow(
        list: com.pelbevex.data.GitHubStarList?, flag: Boolean, label: String?, action: Function0<*>?, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}

    /**
     * The suspend step SuspendContinuation2 re-enters with its three saved states: one batch of [load]'s work collected
     * off the main thread into [result], [busy] (a `Boolean`) true while it runs and [error] (a `String?`) cleared
     * first; a failure's message lands in [error] (a cancellation goes on), as [launchGuarded] does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun collectBatch(busy: MutableState<*>, error: MutableState<*>, result: MutableState<*>, load: () -> Any?) =
        guarded(busy as MutableState<Boolean>, error as MutableState<String?>) {
            (result as MutableState<Any?>).value = withContext(Dispatchers.IO) { load() }
        }

    /**
     * A dialog over a device star [list] (c2.t3 kind 3 restarts it): [title] and the list's name above [content], a
     * composable lambda; while [busy] it ignores back presses and taps outside (app.ui4.ProjectPanel's field dialog
     * is drawn the same way).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showBatchDialog(
        list: com.pelbevex.data.LocalStarList, busy: Boolean, title: String, onDismiss: Function0<*>, content: Function2<*, *, *>,
        composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        app.ui3.FormControls.showAlertDialog("$title · ${list.name}", { onDismiss.invoke() }, modal = busy) {
            (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A section's header in the star lists (app.ui3.ComposableSlot kind 13). */
    @androidx.compose.runtime.Composable
    fun header(text: String) = androidx.compose.material3.Text(
        text, androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = app.theme.LocalAppColors.current.textSecondary, fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
    )
}

/**
 * Loads [login]'s GitHub star lists again into [lists] (StarListBatch.run and launchUpdate, StarListSyncJob3's
 * syncStarList after a save); [status] is left as it is.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal suspend fun refreshStarList(account: com.pelbevex.data.StarListAccount, login: String, lists: MutableState<*>, status: MutableState<*>) {
    (lists as MutableState<Any?>).value = com.pelbevex.data.UserLists.lists(account, login)
}
