/*
 * Bundles many small, unrelated callbacks into one Function1 class. The index fixed at
 * construction picks a branch of invoke, target holds the captured object that branch needs, and
 * the invoke argument is cast to whatever that branch expects. The branches cover widget refresh,
 * drawing into a DrawScope, restoring state through a Saver, list keys, equality predicates,
 * semantics labels, preference writes and cleanup objects. If an index is paired with the wrong
 * target or argument type, the mismatch shows up only when the callback runs, as a
 * ClassCastException.
 */
package app.background

import android.graphics.drawable.Drawable
import android.view.Window
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import app.i18n.Strings as Texts
import app.theme.ThemeColors
import app.ui.screens.CleanupTask
import app.ui4.HomeShortcut
import app.ui4.ProfileState
import app.ui4.ReviewCommentEntry
import app.ui4.ReviewScreens
import app.ui4.UploadTriageState
import app.widget.WidgetUpdater
import com.pelbevex.App
import com.pelbevex.MainActivity
import com.pelbevex.data.ActiveFilter
import com.pelbevex.data.BlameRange
import com.pelbevex.data.Branch
import com.pelbevex.data.Comment
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.Notification
import com.pelbevex.data.Release
import com.pelbevex.data.Review
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.ShortcutSlot
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.WidgetStore
import java.io.IOException
import java.util.concurrent.ExecutorService
import x0.b0_2
import x3.a2_2
import y3.k0_2
import qd.*
import f4.b
import y3.a
import y3.b
import x0.m
import u2.a

/**
 * Holds one of 30 behaviours: indices 0 to 28 have their own branches, and any other index falls
 * through to the Release id comparison.
 */
class DispatchLambda(val index: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Wraps another DispatchLambda so that branch 9 can forward to it. The source argument is
     * accepted but never stored.
     */
    constructor(action: DispatchLambda, source: c1.c_2) : this(9, action)

    override operator fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val app = target as App
                val kind = value as WidgetStore.Kind
                WidgetUpdater.refresh(app, kind)
                return Unit
            }
            1 -> {
                val client = target as qd.j_2
                // The exception is only cast and never inspected. Any IOException sets the flag
                // the same way.
                value as IOException
                with(pd.f_2.a) {
                    client.b0 = true
                }
                return Unit
            }
            2 -> {
                val client = target as e2.j_2
                return client.invoke()
            }
            3 -> {
                val drawable = target as Drawable
                val scope = value as DrawScope
                val canvas = scope.drawContext.canvas
                // Stretches the drawable over the whole draw area, truncating the float size to
                // whole pixels. For example, a 120.7 by 48.2 area gives bounds of 0,0 to 120,48.
                drawable.setBounds(
                    0,
                    0,
                    scope.size.width.toInt(),
                    scope.size.height.toInt()
                )
                drawable.draw(canvas.nativeCanvas)
                return Unit
            }
            4 -> {
                val saver = target as Saver<Any?, Any>
                val state = value as MutableState<Any?>
                // Only snapshot states carry the mutation policy copied below. Any other
                // MutableState fails with IllegalArgumentException.
                require(state is SnapshotMutableState<*>)
                // A null saved value stays null and bypasses the saver. Anything else is passed
                // through saver.restore, and the new state keeps the old state's policy.
                val restored = if (state.value != null) saver.restore(state.value!!) else null
                return mutableStateOf(
                    restored,
                    state.policy as SnapshotMutationPolicy<Any?>
                )
            }
            5 -> {
                val registry = (target as u2.e_2).T
                // Answers true both when T is null and when its answer is null.
                return registry?.a(value) ?: true
            }
            6 -> {
                return (target as o2.k_2).d(value as Int?)
            }
            7 -> {
                val c = target as v1.c_2
                val a = value as r1.a_2
                c.h0.invoke(a, x3.l_2.h(c, k0_2.b))
                return Unit
            }
            8 -> {
                val a = target as r1.a_2
                (value as Function1<r1.a_2, Any?>).invoke(a)
                return Unit
            }
            9 -> {
                val action = target as DispatchLambda
                val node = value as a2_2
                // Guards the key contract stated in the message. Only matching nodes reach the
                // wrapped action, and the branch returns true after forwarding.
                if (node !is v1.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                action.invoke(node.f0)
                return true
            }
            10 -> {
                val observer = target as v2.y_2
                // All reads and writes of the scope map happen under this lock. The `!!`
                // dereferences throw NullPointerException if the map or its scope is unset.
                synchronized(observer.g) {
                    val scopeMap = observer.i_2!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var recorded = scopeMap.c
                    // The recorded set is created lazily on first use and registered in f against
                    // the current scope. Later calls reuse the same set.
                    if (recorded == null) {
                        recorded = b0_2()
                        scopeMap.c = recorded
                        scopeMap.f.m(scope, recorded)
                    }
                    scopeMap.b(value, token, scope, recorded)
                }
                return Unit
            }
            11 -> {
                val activity = target as MainActivity?
                var window: Window? = null
                if (activity != null) {
                    window = activity.window
                }
                if (window != null) {
                    // FLAG_SECURE: block screenshots and screen recording
                    window.addFlags(8192)
                }
                // The window reference, or null when there is no activity or window, is handed to
                // a CleanupTask with index 10 as this branch's result.
                return CleanupTask(10, window)
            }
            12 -> {
                val colors = target as ThemeColors
                val scope = value as DrawScope
                // Draws a vertical divider, 1dp thick, along the left edge from top to bottom.
                scope.drawLine(
                    colors.divider,
                    Offset(0f, 0f),
                    Offset(0f, scope.size.height),
                    strokeWidth = with(scope) { 1.dp.toPx() }
                )
                return Unit
            }
            13 -> {
                val service = target as ExecutorService
                return CleanupTask(13, service)
            }
            14 -> {
                val c = target as w1.c_2
                // The effect scope is only cast. The returned CleanupTask is the object this
                // effect hands back.
                value as DisposableEffectScope
                return CleanupTask(15, c)
            }
            15 -> {
                val range = target as BlameRange
                val intValue = value as Int
                // Builds a key from the range start plus an offset. For example, start 10 and
                // offset 3 give "line:13".
                return "line:${range.start + intValue}"
            }
            16 -> {
                val pager = target as ContributorPager
                return CleanupTask(16, pager)
            }
            17 -> {
                val comment = target as DiscussionComment
                val comment1 = value as DiscussionComment
                // Combines the captured comment's id and the argument's id, for example
                // "reply:5:9".
                return "reply:${comment.id}:${comment1.id}"
            }
            18 -> {
                val triage = target as UploadTriageState
                val progress = value as UploadProgress
                triage.errorMessage.value = progress
                return Unit
            }
            19 -> {
                val branch = target as Branch
                val branch1 = value as Branch
                // Matches branches by name alone, so two Branch objects with the same name count
                // as equal here.
                return branch1.name == branch.name
            }
            20 -> {
                val entry = target as SearchHistoryEntry
                val semantics = value as f4.z_2
                // Builds a label from a localized format string with the search query inserted,
                // then passes it together with the semantics receiver to f4.x_2.c. Branches 22 and
                // 24 follow the same pattern for a shortcut label and a filter text.
                f4.x_2.c(
                    semantics,
                    Texts.format(
                        "\u79fb\u9664\u641c\u7d22\u5386\u53f2\uff1a{0}",
                        entry.query
                    )
                )
                return Unit
            }
            21 -> {
                val slot = target as ShortcutSlot
                val booleanValue = value as Boolean
                // Writes the visibility of the captured slot's id into home preferences, using the
                // Boolean received.
                HomePrefs.setShortcutVisible(slot.id, booleanValue)
                return Unit
            }
            22 -> {
                val shortcut = target as HomeShortcut
                val semantics = value as f4.z_2
                f4.x_2.c(
                    semantics,
                    Texts.format(
                        "\u6253\u5f00{0}",
                        shortcut.label
                    )
                )
                return Unit
            }
            23 -> {
                val query = target as IssueQuery
                // Seeds a fresh mutable state with the normalized form of the captured query.
                return mutableStateOf(query.normalized())
            }
            24 -> {
                val filter = target as ActiveFilter
                val semantics = value as f4.z_2
                f4.x_2.c(
                    semantics,
                    Texts.format(
                        "\u79fb\u9664\u7b5b\u9009\uff1a{0}",
                        filter.text
                    )
                )
                return Unit
            }
            25 -> {
                val list = target as List<Pair<*, *>>
                val intValue = value as Int
                // An index outside the list throws IndexOutOfBoundsException before any key is
                // built.
                val item = list[intValue].second
                val id: Long
                val s: String
                // Keys are prefixed by type so that comment and review ids cannot collide. A
                // Comment with id 42 gives "c42", a Review with id 42 gives "r42", and any other
                // item at index 3 gives "x3".
                if (item is Comment) {
                    id = item.id
                    s = "c"
                } else {
                    if (item !is Review) {
                        return "x$intValue"
                    }
                    id = item.id
                    s = "r"
                }
                return "$s$id"
            }
            26 -> {
                val notification = target as Notification
                val notification1 = value as Notification
                return notification1.id == notification.id
            }
            27 -> {
                val profile = target as ProfileState
                val intValue = value as Int
                // Index 0 means no selection, and every other index is shifted down by one into
                // the items list. For example, value 2 selects items[1].
                val selected = if (intValue != 0) {
                    (profile.itemsState.value as List<Int>)[intValue - 1]
                } else {
                    null
                }
                profile.errorState.value = selected
                profile.refresher.set(false)
                return Unit
            }
            28 -> {
                val map = target as SnapshotStateMap<Long, Boolean>
                val ui1 = value as ReviewCommentEntry
                // Toggles the flag stored under the comment's id. The current value comes from
                // ReviewScreens.isExpanded, so an entry with no key yet flips from whatever that
                // function reports.
                map[ui1.comment.id] = !ReviewScreens.isExpanded(map, ui1)
                return Unit
            }
            else -> {
                // Every index not listed above compares Release ids.
                val release = target as Release
                val release1 = value as Release
                return release1.id == release.id
            }
        }
    }
}
