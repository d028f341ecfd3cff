package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Leaves selection mode and clears the selection; [kind] tells merged call sites apart. */
class ExitSelection(
    private val selectedIds: SnapshotStateList<String>,
    private val selectionMode: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = clearSelection(selectedIds, selectionMode)
}
