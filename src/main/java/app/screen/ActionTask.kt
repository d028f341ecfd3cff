/*
 * Packs up to six untyped values and a kind number into one no-argument callback, and invoke casts
 * the slots back according to kind and runs one screen action. The secondary constructors reorder
 * their arguments into the slots where kinds 3, 2 and 1 read them. Every other kind must be built
 * with the primary constructor, with the right type in each slot, or the casts throw
 * ClassCastException. The actions re-register a saved value, open a file view, start requests
 * behind a loading flag, reset merge message fields, apply an issue template, mark notifications
 * read, reload loaders, and route or search a typed query.
 */
package app.screen

import android.content.Context

import androidx.compose.material3.SnackbarHostState as ApiClient
import app.dispatch.dispatchSimple as launchRequest
import app.dispatch.launchApiCall as runRequest
import app.core.NavCallback
import androidx.compose.ui.focus.FocusManager as FocusHandle
import app.nav.FileView as CommitRoute
import com.pelbevex.nav.AnyLoader as Loader
import app.nav.Navigator
import app.nav.Api2 as ScreenContext
import app.nav.LinkRouter.resolve as parseRoute
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableSet
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.MutableIntState as ValueCell
import androidx.compose.runtime.State as ValueHolder
import app.tasks.SuspendTask
import app.ui4.Kind as NotificationAction
import app.ui4.NotificationState as NotificationsState
import app.ui4.DoneSnapshot as PendingAction
import app.ui4.GistActionLambda as RequestBlock
import app.ui.StarListRequest
import app.ui.StateCallback
import app.ui.StateUpdate
import app.ui4.updateBadgeCount as adjustUnreadCount
import app.ui.applyIssueTemplate
import app.ui4.refreshNotifications as applyNotificationAction
import app.ui.defaultCommitMessage
import app.ui4.saveSearch as performSearch

import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.Notification
import com.pelbevex.data.Pull
import com.pelbevex.data.Repo
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.StarListAccount

import kotlinx.coroutines.launch

class ActionTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val kind: Int) : Function0<Unit> {

    /**
     * Builds kind 3: e1 goes to first, e1Second to second, pull to third and s to fourth, which is
     * where branch 3 casts them.
     */
    constructor(
        s: String,
        e1: MutableValue<*>,
        e1Second: MutableValue<*>,
        pull: Pull,
        e1Fifth: MutableValue<*>,
        e1Sixth: MutableValue<*>
    ) : this(e1, e1Second, pull, s, e1Fifth, e1Sixth, 3)

    /**
     * Builds kind 2: s goes to fourth, e1Second to fifth and m to sixth.
     */
    constructor(
        b: ScreenContext,
        e1: MutableValue<Any?>,
        context: Context,
        e1Second: MutableValue<Any?>,
        m: Navigator,
        s: String
    ) : this(b, e1, context, s, e1Second, m, 2)

    /**
     * Builds kind 1: s moves to fourth and s1, s2 to second and third, so the file view gets them
     * in that order.
     */
    constructor(
        m: Navigator,
        s: String,
        s1: String,
        s2: String,
        i1: Loader,
        s3: String
    ) : this(m, s1, s2, s, i1, s3, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val c = first as SavedValueHolder
                val k = second as ValueSaver
                val g = third as SaveRegistry
                val s = fourth as String
                val os = sixth as Array<Any?>
                var changed = false
                // The registry is compared by identity but the key by equality, and a change to
                // either sets changed.
                if (c.registry !== g) {
                    c.registry = g
                    changed = true
                }
                if (c.key != s) {
                    c.key = s
                    changed = true
                }
                // Saver, value and inputs are overwritten on every call, so the holder always
                // carries the latest values even when it is not re-registered.
                c.saver = k
                c.value = fifth
                c.inputs = os
                // Re-registration happens only when an entry already exists; without one, nothing
                // is registered here.
                val job = c.entry
                // Re-register under the new registry or key.
                if (job != null && changed) {
                    job.unregister()
                    c.entry = null
                    c.register()
                }
            }
            1 -> {
                val m = first as Navigator
                val s = fourth as String
                val s1 = second as String
                val s2 = third as String
                val i1 = fifth as Loader
                val s3 = sixth as String
                // The commit comes from the loader's BlameSnapshot once it is loaded and falls
                // back to s3 while data.value is still null.
                m.navigate(CommitRoute(s, s1, s2, (i1.data.value as BlameSnapshot?)?.commit ?: s3, null))
            }
            2 -> {
                val b = first as ScreenContext
                val e1 = second as MutableValue<Any?>
                val context = third as Context
                val e1Second = fifth as MutableValue<Any?>
                val m = sixth as Navigator
                val s = fourth as String
                // The flag is set to true before the request starts, and both callbacks receive it
                // together with e1Second.
                e1.value = true
                runRequest(
                    b,
                    StateCallback(context, e1, e1Second, 2),
                    NavCallback(context, m, e1, e1Second, 13),
                    RequestBlock(1, s)
                )
            }
            3 -> {
                val pull = third as Pull
                val s = fourth as String
                val e1 = first as MutableValue<Any?>
                val t2 = second as ValueHolder<*>
                val e1Fifth = fifth as MutableValue<Any?>
                val e1Sixth = sixth as MutableValue<Any?>
                e1.value = s
                // While the holder in second reads true, the two message fields keep their text;
                // otherwise both are reset from the pull, and the second is emptied for "squash"
                // or set to the pull title for any other string.
                if (!(t2.value as Boolean)) {
                    e1Fifth.value = defaultCommitMessage(pull, s)
                    e1Sixth.value = if (s == "squash") "" else pull.title
                }
            }
            4 -> {
                val template = first as IssueTemplate
                // A template with an empty file field is passed as null; afterwards the value in
                // sixth is cleared.
                applyIssueTemplate(
                    second as MutableValue<Any?>,
                    third as MutableValue<Any?>,
                    fourth as MutableValue<Any?>,
                    fifth as MutableValue<Any?>,
                    if (template.file == "") null else template
                )
                (sixth as MutableValue<Any?>).value = null
            }
            5 -> {
                // Only notifications whose id is in the selection set are marked read; the flag
                // and the set are reset after the call, so the filter runs on the selection as it
                // was.
                applyNotificationAction(
                    third as NotificationsState,
                    fourth as ScreenContext,
                    fifth as Context,
                    NotificationAction.Read,
                    (first as MutableList<Notification>).filter { it.id in (second as ObservableSet<String>) }
                )
                (sixth as MutableValue<Any?>).value = false
                (second as ObservableSet<String>).clear()
            }
            6 -> {
                val notification = first as Notification
                val pd = second as NotificationsState
                val t = third as ObservableSet<String>
                val b = fourth as ScreenContext
                val z8 = fifth as ApiClient
                val context = sixth as Context
                // Nothing happens while the id is in flight, while busyLabel is non-null, or while
                // a pending snapshot is stored for that id.
                if (!pd.inFlight.contains(notification.id) && pd.busyLabel() == null && !pd.pendingSnapshots.containsKey(notification.id)) {
                    // The prior marked and flagged states are captured before markRead so the
                    // pending action can restore them.
                    val od = PendingAction(pd.readIds.contains(notification.id), pd.retainedIds.contains(notification.id))
                    // The badge count drops by one only if the notification was unread before
                    // markRead.
                    if (pd.isUnread(notification)) adjustUnreadCount(-1)
                    pd.recordDone(notification)
                    pd.markRead(notification.id)
                    // Storing the snapshot under the id makes the guard above ignore further calls
                    // for this id while it stays stored.
                    pd.pendingSnapshots[notification.id] = od
                    t.remove(notification.id)
                    // The launched job is kept on the same snapshot that holds the earlier states.
                    od.job = b.scope.launch(
                        block = SuspendTask(z8, notification, od, pd, context, null, 15)
                    )
                }
            }
            7 -> {
                // All five loaders reload only while the flag in sixth is false.
                if (!((sixth as MutableValue<Any?>).value as Boolean)) {
                    (first as Loader).load(true)
                    (second as Loader).load(true)
                    (third as Loader).load(true)
                    (fourth as Loader).load(true)
                    (fifth as Loader).load(true)
                }
            }
            8 -> {
                val l = first as FocusHandle
                val m = second as Navigator
                val e1 = third as MutableValue<Any?>
                val e1Fourth = fourth as MutableValue<Any?>
                val c1 = fifth as ValueCell
                val t2 = sixth as ValueHolder<*>
                // The trimmed text is used both to resolve a route and for the search, and focus
                // is cleared first in either case.
                val s = (e1.value as String).trim()
                l.clearFocus()
                val r = parseRoute(s)
                // A resolvable route writes the trimmed text back, clears the second field and
                // navigates; otherwise both fields take the trimmed text and a search runs with
                // the int cell and the current filters.
                if (r != null) {
                    e1.value = s
                    e1Fourth.value = ""
                    m.navigate(r)
                } else {
                    e1.value = s
                    e1Fourth.value = s
                    performSearch(c1.intValue, s, t2.value as SearchFilters)
                }
            }
            else -> {
                val list = first as GitHubStarList
                val b = second as ScreenContext
                val e1 = third as MutableValue<Any?>
                val e1Fourth = fourth as MutableValue<Any?>
                val account = fifth as StarListAccount
                val repo = sixth as Repo
                val id = list.id
                // The flag is set and the error slot cleared before the request; StateUpdate gets
                // both, and StarListRequest gets the flag.
                e1.value = true
                e1Fourth.value = null
                launchRequest(
                    b,
                    StateUpdate(
                        e1Fourth,
                        e1,
                        25
                    ),
                    StarListRequest(
                        account,
                        repo,
                        id,
                        b,
                        e1,
                        null
                    )
                )
            }
        }
    }
}
