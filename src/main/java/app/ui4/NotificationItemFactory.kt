/*
 * Renders one notification row of a lazy list. It reads the shared read, expanded and selection
 * state, builds the row's action callbacks and passes everything to NotificationsScreen. Each
 * callback is wrapped in remember, keyed on the objects it captures, so recompositions reuse it
 * until the thread or one of those objects changes. Selection is kept in the shared snapshot list
 * selectedIds, so toggling it here recomposes the rows that read it.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelbevex.data.Notification
import androidx.compose.material3.SnackbarHostState as SnackbarHost
import app.nav.Api2 as AppController
import app.ui4.NotificationState as ThreadSelectionState
import androidx.compose.runtime.currentComposer
import app.nav.NavigationController

class NotificationItemFactory(
    private val selectionState: ThreadSelectionState,
    private val selectedIds: SnapshotStateList<String>,
    private val forceSelected: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val manager: AppController,
    private val appContext: Context,
    private val listener: NavigationController,
    private val cache: SnackbarHost,
    private val readState: MutableState<Boolean>,
    private val archivedState: MutableState<Notification?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, thread: Notification) {
        // These state values are read during composition, so a change to readState or
        // expandedState recomposes this row.
        val markRead = readState.value
        val expanded = expandedState.value
        val selected = selectedIds.contains(thread.id)
        // A row shows as pending done when the factory forces it, or when the selection state has
        // the thread's id in pendingDone.
        val pendingDone = forceSelected || selectionState.pendingDone.containsKey(thread.id)
        val action = remember(expandedState, thread, selectionState, manager, appContext, listener) {
            { performThreadAction(thread, expandedState, selectedIds, selectionState, manager, listener, appContext) }
        }
        val toggleSelected = remember(expandedState, thread) {
            {
                toggleSelection(thread, selectedIds)
                // A long press enters selection mode with its thread; clearing the last selection leaves it.
                expandedState.value = selectedIds.isNotEmpty()
                Unit
            }
        }
        val info = remember(selectionState, manager, cache, appContext, thread) {
            { markNotificationKeepPendingDone(thread, selectionState, selectedIds, manager, cache, appContext) }
        }
        val archived = remember(selectionState, manager, appContext, thread) {
            { archiveNotification(thread, selectionState, manager, appContext) }
        }
        // The unread and read callbacks both call performNotificationToggle and differ only in its
        // first argument: false here, true below.
        val unread = remember(selectionState, manager, appContext, thread) {
            { performNotificationToggle(false, thread, selectionState, manager, appContext) }
        }
        // Opening in the browser only stores the thread in archivedState, for other code that
        // reads that state.
        val openInBrowser = remember(thread) {
            { archivedState.value = thread }
        }
        val read = remember(selectionState, manager, appContext, thread) {
            { performNotificationToggle(true, thread, selectionState, manager, appContext) }
        }
        NotificationsScreen(
            thread,
            markRead,
            selectionState,
            expanded,
            selected,
            pendingDone,
            action,
            toggleSelected,
            info,
            archived,
            unread,
            openInBrowser,
            read,
            currentComposer,
            0,
        )
    }
}
