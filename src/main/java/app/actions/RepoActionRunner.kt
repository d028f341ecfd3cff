/*
 * Packs many small UI actions into one zero-argument callable: a constructor stores an action
 * number in kind plus up to four captured values, and invoke casts those captures back and runs
 * the matching branch. The branches update Compose state cells, navigate, show toasts, start
 * coroutines or refresh loaders. Each action reads its captures in a fixed slot order, so the
 * creator of a runner and the matching branch of invoke must agree on which value goes into which
 * slot.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) // its library cases 1 and 2 are material3's SheetState
package app.actions

import android.content.Context
import app.background.DispatchLambda
import app.collections.IdSet
import app.dispatch.CollectionExt
import app.dispatch.CollectionUtils
import app.dispatch.EmptyCollections
import app.i18n.Strings
import app.input.ItemState
import app.motion.CompletionCallback
import app.ui.screens.SuspendTask
import app.nav.AnyTaskRunner as Api2
import app.nav.CommitDetail
import app.nav.EditRelease
import app.nav.IssueDetail
import app.nav.NavigationController
import app.nav.Api2 as NotificationsModel
import app.nav.AnyPagedSource as PagedSource
import app.nav.Compare as SidebarScreen
import app.repo.RepoMenuOwner
import androidx.compose.runtime.MutableState as StateCell
import app.text.LimitFactory
import app.ui.DismissController
import app.ui.SheetAnimationTask
import app.background.SuspendTaskLambda
import app.ui.SheetPosition
import app.ui3.IssueUiUtils
import app.ui3.MentionFragment
import app.ui4.CommentPipeline
import app.ui4.NotificationState
import app.ui4.PanelFlags
import app.ui4.ProfileComposables
import app.ui4.ProfileState
import app.ui4.ScreenState
import com.pelbevex.data.BlameRange
import com.pelbevex.data.Branch
import com.pelbevex.data.Comment
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.Issue
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.Notification
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProxyMode
import com.pelbevex.data.PushSummary
import com.pelbevex.data.Release
import com.pelbevex.data.Repo
import com.pelbevex.data.ShaRef
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import g2.*

// Shared callback holder: [kind] selects the action, the captures hold its arguments.
class RepoActionRunner : () -> Any? {
    // Selects the branch of invoke: values 0 to 24 each have their own branch, and any other value
    // runs the final else branch.
    val kind: Int
    // The meaning of each capture slot depends on kind; invoke casts without checks, so a value of
    // the wrong type fails with a ClassCastException only when the callback runs.
    val capture0: Any?
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?

    constructor(
        owner: RepoMenuOwner,
        repo: Repo,
        s: String,
        s1: String,
        context: Context
    ) {
        // Fills the slots in the order branch 24 reads them: the repo whose owner login and name
        // override the two fallback strings, then those strings, then the context for toasts.
        kind = 24
        capture0 = repo
        capture1 = s
        capture2 = s1
        capture3 = context
    }

    // The second and third arguments are stored crosswise (h0 in capture2, f1 in capture1) because
    // branch 0 reads them back from exactly those slots.
    constructor(f: Float, h0: AnimatedItem, f1: Float, f0: MotionSpec) {
        kind = 0
        capture0 = f
        capture2 = h0
        capture1 = f1
        capture3 = f0
    }

    // General form used for every other action; the caller supplies kind and must place the
    // captures in the slots that branch expects.
    constructor(capture0: Any?, capture1: Any?, capture2: Any?, capture3: Any?, kind: Int) {
        this.kind = kind
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    // Returns Unit in every branch except 7, which returns the result of addRepositories.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val f = capture0 as Float
                val h0 = capture2 as AnimatedItem
                val f1 = capture1 as Float
                val f0 = capture3 as MotionSpec
                // Rebuilds the animation only when the start or end value actually changed, so
                // repeated calls with the same pair leave a running animation untouched.
                if (!f.equals(h0.startValue) || !f1.equals(h0.endValue)) {
                    h0.startValue = f
                    h0.endValue = f1
                    val j = Converters.floatConverter
                    // The new TargetAnimation runs from f to f1 with spec f0; the flags set after
                    // it mark the host for refresh and the item as unfinished and waiting to
                    // start.
                    h0.animation = TargetAnimation(f0, j, f, f1, null)
                    h0.host.refreshNeeded.setValue(true)
                    h0.finished = false
                    h0.startPending = true
                }
            }
            1 -> {
                val n8 = capture0 as DismissController
                val c1 = capture1 as MotionCurve
                val c11 = capture2 as MotionCurve
                val c13 = capture3 as MotionCurve
                n8.expandCurve = c1
                n8.collapseCurve = c11
                n8.settleCurve = c13
            }
            2 -> {
                val n8 = capture0 as DismissController
                val scope = capture1 as CoroutineScope
                val c = capture2 as AnimatedValue
                val a = capture3 as () -> Any?
                if (n8.dragState.valueState.getValue() == SheetPosition.Expanded) {
                    val u = n8.dragState.anchors()
                    if (u.positions.containsKey(SheetPosition.PartiallyExpanded)) {
                        // When an expanded sheet also has a partially expanded anchor, both tasks
                        // are launched and the branch returns early, so the callback in capture3
                        // is not chained in this path.
                        scope.launch(block = SuspendTask(c, null, 6))
                        scope.launch(block = SheetAnimationTask(n8, null, 0))
                        return Unit
                    }
                }
                // Otherwise variant 1 of the sheet task runs, and the callback in capture3 is
                // handed to a CompletionCallback that is attached to that job's completion.
                scope.launch(block = SheetAnimationTask(n8, null, 1)).invokeOnCompletion(CompletionCallback(a, 3))
            }
            3 -> {
                val scope = capture0 as CoroutineScope
                val e1 = capture1 as StateCell<Any?>
                val context = capture2 as Context
                val task = capture3 as DownloadTask
                // The state cell is cleared before the download coroutine starts.
                e1.setValue(null)
                scope.launch(block = SuspendTaskLambda(context, task, 4) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                // Replaces the typed mention fragment with "@login " and puts the cursor after it.
                val w = capture0 as ItemState
                val y5 = capture1 as MentionFragment
                val login = capture2 as String
                val c = capture3 as (Any?) -> Any?
                val s2 = w.content.text
                val b = w.selection
                // Worked example: text "hi @jo", fragment start 3, upper selection offset 6 and
                // login "joe" give s3 "@joe ", new text "hi @joe " and a collapsed selection at 3
                // + 5 = 8.
                val s3 = appendTwo(StringBuilder("@"), login, " ")
                val a3 = y5.start
                val s4 = s2.substring(0, a3)
                // Keeps the text after the offset stored in the upper 32 bits of the packed
                // selection, which drops the partial login that was typed.
                val s5 = s2.substring((b shr 32).toInt())
                val s6 = concat(s4, s3, s5)
                val i3 = s3.length + a3
                c.invoke(ItemState.copyWith(w, s6, LimitFactory.range(i3, i3), 4))
            }
            5 -> {
                val mode = capture0 as ProxyMode
                val e1 = capture1 as StateCell<Any?>
                val e11 = capture2 as StateCell<Any?>
                val e13 = capture3 as StateCell<Any?>
                // Stores the chosen mode, then clears the second cell and resets the third to the
                // shared empty collection.
                e1.setValue(mode)
                e11.setValue(null)
                e13.setValue(EmptyCollections.EMPTY)
            }
            6 -> {
                val f = capture0 as (Any?, Any?, Any?) -> Any?
                val t2 = capture1 as StateCell<Any?>
                val t21 = capture2 as StateCell<Any?>
                val t23 = capture3 as StateCell<Any?>
                // Reads all three cells at the moment of invocation, not when the runner was
                // built; a null value fails the String or Boolean cast.
                val value = t2.getValue() as String
                val value1 = t21.getValue() as String
                val value2 = t23.getValue() as Boolean
                f.invoke(value, value1, value2)
            }
            7 -> {
                val store = capture0 as LocalStarListsStore
                val account = capture1 as StarListAccount
                val list = capture2 as LocalStarList
                val list1 = capture3 as List<*>
                // Adds the captured repositories to the given list for the account and hands the
                // store's result back as the value of invoke.
                return store.addRepositories(account, list.id, list1)
            }
            8 -> {
                val m = capture0 as NavigationController
                val s1 = capture1 as String
                val s2 = capture2 as String
                val commit = (capture3 as BlameRange).commit
                m.navigate(CommitDetail(s1, s2, commit))
            }
            9 -> {
                val m = capture0 as NavigationController
                val s1 = capture1 as String
                val s2 = capture2 as String
                val sha = (capture3 as ShaRef).sha
                m.navigate(CommitDetail(s1, s2, sha))
            }
            10 -> {
                val m = capture0 as NavigationController
                val context = capture1 as Context
                val os = arrayOfNulls<Any?>(1)
                val branch = capture2 as Branch
                (capture3 as StateCell<Any?>).setValue(null)
                m.goBack()
                os[0] = branch.name
                IssueUiUtils.showToast(context, Strings.format("\u5df2\u5220\u9664\u5206\u652f {0}", *os))
            }
            11 -> {
                val context = capture0 as Context
                val v5 = capture1 as ScreenState
                val i3 = capture2 as Api2
                val e1 = capture3 as StateCell<Any?>
                val b = false
                // The same false value closes the panel held in e1 and, further down, turns edit
                // mode off.
                e1.setValue(b)
                // Copies the current input text to the clipboard with a toast before the pending
                // edit is dropped, so the user's text is not lost.
                IssueUiUtils.copyTextAndToast(context, v5.currentInput().content.text,
                    Strings.text("\u4f60\u7684\u4fee\u6539\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f"))
                v5.pendingEdit.setValue(null)
                v5.editMode.setValue(b)
                i3.refresh(true)
            }
            12 -> {
                val r = capture0 as PagedSource
                val context = capture1 as Context
                val branch = capture2 as Branch
                (capture3 as StateCell<Any?>).setValue(null)
                // Bumps the request id and cancels any running load before clearing both loading
                // flags, then removes matching items from the already-loaded list in place instead
                // of reloading.
                r.requestId++
                val m2 = r.loadJob
                if (m2 != null) {
                    m2.cancel(null)
                }
                r.setRefreshing(false)
                r.setAppending(false)
                val f = r.items
                CollectionExt.removeWhere(f, DispatchLambda(19, branch))
                IssueUiUtils.showToast(context, Strings.format("\u5df2\u5220\u9664\u5206\u652f {0}", branch.name))
            }
            13 -> {
                val i3 = capture0 as Api2
                val i5 = capture1 as Api2
                val i6 = capture2 as Api2
                val e1 = capture3 as StateCell<Any?>
                i3.refresh(true)
                // The middle source is refreshed only while the panel flag in e1 reports it as
                // shown; the other two are always refreshed.
                if (PanelFlags.isShown(e1)) {
                    i5.refresh(true)
                }
                i6.refresh(true)
            }
            14 -> {
                val m = capture0 as NavigationController
                val s1 = capture1 as String
                val s2 = capture2 as String
                val number = (capture3 as Issue).number
                // IssueDetail takes the issue number first and the two strings at the second and
                // fourth positions, with false between them.
                m.navigate(IssueDetail(number, s1, false, s2))
            }
            15 -> {
                val context = capture1 as Context
                val e1 = capture2 as StateCell<Any?>
                val e11 = capture3 as StateCell<Any?>
                val comment = capture0 as Comment
                val user: User? = comment.user
                // A comment without a user passes a null login to quoteReply.
                CommentPipeline.quoteReply(context, e1, e11, user?.login, comment.body)
            }
            16 -> {
                // Toggles the ids: removes them when all are already present, otherwise adds the missing ones.
                val list = capture0 as ArrayList<*>
                val t = capture1 as IdSet
                val r = capture2 as PagedSource
                val context = capture3 as Context
                // The id list is pre-sized from the source list, with 10 as the size to fall back
                // on.
                val j0 = CollectionUtils.sizeOrDefault(list, 10)
                val list1 = ArrayList<Any?>(j0)
                val size = list.size
                var i3 = 0
                while (i3 < size) {
                    val o5 = list[i3]
                    i3++
                    list1.add((o5 as Notification).id)
                }
                if (!list1.isEmpty()) {
                    if (list1.isEmpty()) {
                        t.removeAll(list1)
                        return Unit
                    }
                    val size1 = list1.size
                    var i5 = 0
                    var o5: Any?
                    do {
                        if (i5 >= size1) {
                            t.removeAll(list1)
                            return Unit
                        }
                        o5 = list1[i5]
                        i5++
                    } while (t.contains(o5 as String))
                }
                val list2 = ArrayList<Any?>()
                val size1 = list1.size
                var i2 = 0
                while (i2 < size1) {
                    val o5 = list1[i2]
                    i2++
                    if (!t.contains(o5 as String)) {
                        list2.add(o5)
                    }
                }
                t.addAll(list2)
                // The count toast appears only while the paged source still has more to load,
                // since the selection then covers only the loaded notifications.
                if (!r.isFinished() && !list1.isEmpty()) {
                    IssueUiUtils.showToast(context, Strings.format("\u4ec5\u5df2\u52a0\u8f7d\u7684 {0} \u6761", list1.size))
                }
            }
            17 -> {
                val list = capture0 as List<*>
                val pd = capture1 as NotificationState
                val b = capture2 as NotificationsModel
                val context = capture3 as Context
                // A non-empty busy label means an operation is already running, so a second tap
                // while busy does nothing.
                if (!list.isEmpty() && pd.busyLabel() == null) {
                    // The repository is taken only from the first notification and passed on for
                    // the whole batch.
                    val repository = (CollectionExt.firstElement(list) as Notification).repository
                    val set = HashSet<Any?>()
                    val list1 = ArrayList<Any?>()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val o5 = iterator.next()
                        // Removes duplicate ids and keeps the first occurrence: [a, b, a] becomes
                        // [a, b].
                        if (set.add((o5 as Notification).id)) {
                            list1.add(o5)
                        }
                    }
                    pd.setBusyLabel(Strings.text("\u6807\u4e3a\u5df2\u8bfb"))
                    // Both progress counters are reset to 0 before the coroutine starts, so
                    // progress left over from an earlier run is not shown.
                    pd.progressDone.update(0)
                    pd.progressTotal.update(0)
                    b.scope.launch { NotificationActionsCoroutine(repository, list1, context, pd, null, 24).invoke(this) }
                }
            }
            18 -> {
                val i3 = capture0 as Api2
                val w3 = capture1 as ProfileState
                // The profile's pinned repositories and organisations are the page's Loaders (what StarListContent2 reads).
                val i5 = capture2 as com.pelbevex.nav.Loader<*>
                val i6 = capture3 as com.pelbevex.nav.Loader<*>
                i3.refresh(true)
                w3.refresher.refresh(true)
                i5.refresh(true)
                i6.refresh(true)
            }
            19 -> {
                val map = capture0 as MutableMap<Any?, Any?>
                val item = capture1 as ProjectItem
                val context = capture2 as Context
                val e1 = capture3 as StateCell<Any?>
                // Puts null under the item's id instead of removing the key, then clears the state
                // cell and shows a toast.
                map.put(item.id, null)
                e1.setValue(null)
                IssueUiUtils.showToast(context, Strings.text("\u5df2\u4ece\u9879\u76ee\u79fb\u9664"))
            }
            20 -> {
                val item = capture0 as ProjectItem
                ProfileComposables.openProjectItem(capture1 as NavigationController, capture2 as Context, capture3 as StateCell<Any?>, item)
            }
            21 -> {
                val m = capture0 as NavigationController
                val s1 = capture1 as String
                val s2 = capture2 as String
                val summary = capture3 as PushSummary
                // Both SHAs must be non-null; if either is null, the not-null assertion throws
                // before any navigation happens.
                val baseSha = summary.baseSha!!
                val headSha = summary.headSha!!
                m.navigate(SidebarScreen(s1, s2, baseSha, headSha))
            }
            22 -> {
                val m = capture0 as NavigationController
                val s1 = capture1 as String
                val s2 = capture2 as String
                val l = (capture3 as Release).id
                m.navigate(EditRelease(s1, s2, l))
            }
            23 -> {
                val scope = capture0 as CoroutineScope
                val repo = capture1 as Repo
                val m = capture2 as NavigationController
                val context = capture3 as Context
                scope.launch { NotificationActionsCoroutine(repo, m, context, null, 26).invoke(this) }
            }
            24 -> {
                val repo = capture0 as Repo?
                var s1 = capture1 as String
                var s2 = capture2 as String
                val context = capture3 as Context
                // Catching Throwable turns any failure of the favorite toggle into a failed
                // Result, so no exception leaves invoke.
                val o5: Result<Any?> = try {
                    val prefs = HomePrefs
                    if (repo != null) {
                        val owner: User? = repo.owner
                        if (owner != null) {
                            val login = owner.login
                            if (login != null) {
                                s1 = login
                            }
                        }
                    }
                    if (repo != null) {
                        val name = repo.name
                        if (name != null) {
                            s2 = name
                        }
                    }
                    Result.success(prefs.toggleFavorite(s1, s2))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (o5.isSuccess) {
                    IssueUiUtils.showToast(context, Strings.text("\u5df2\u52a0\u5165\u9996\u9875\u6536\u85cf"))
                }
                val e = o5.exceptionOrNull()
                if (e != null) {
                    val message = e.message
                    // A failure shows the exception's message, or a fixed text when the message is
                    // null.
                    IssueUiUtils.showToast(context, message ?: Strings.text("\u6536\u85cf\u5931\u8d25"))
                }
            }
            else -> {
                val a = capture0 as () -> Any?
                val e1 = capture1 as StateCell<Any?>
                val e11 = capture2 as StateCell<Any?>
                val e13 = capture3 as StateCell<Any?>
                // The callback runs only when the first cell is not dirty and the second is not
                // pending; otherwise the third cell is set to true and the callback is not run.
                if (!ProfileComposables.isDirty(e1) && !ProfileComposables.isPending(e11)) {
                    a.invoke()
                } else {
                    e13.setValue(true)
                }
            }
        }
        return Unit
    }
}
