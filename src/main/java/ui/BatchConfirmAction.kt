package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui4.Kind
import app.ui4.NotificationState
import app.ui4.clearSelection
import app.ui4.refreshNotifications
import com.pelbevex.data.Notification

/** Confirms a batch [kind] over the [selected] notifications: closes the dialog, starts the batch and leaves selection. */
class BatchConfirmAction(
    private val kind: Kind,
    private val selected: List<Notification>,
    private val pendingBatch: MutableState<Kind?>,
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val context: Context,
    private val selectedIds: SnapshotStateList<String>,
    private val selectionMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        pendingBatch.value = null
        refreshNotifications(state, container, context, kind, ArrayList(selected))
        clearSelection(selectedIds, selectionMode)
    }
}
