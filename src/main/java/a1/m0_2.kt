package a1

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelbevex.data.Notification

/**
 * The notification toolbar's 全选 / 取消全选 while selecting (app.ui4.ProjectPageLambda kind 1, kind 16): when every
 * shown notification is selected it clears them from the selection, else it selects them all. The toolbar also
 * hands over the page source and the context.
 */
class m0_2(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val shown = first as List<Notification>
        val selectedIds = second as SnapshotStateList<Any?>
        if (shown.isNotEmpty() && shown.all { selectedIds.contains(it.id) }) {
            selectedIds.removeAll(shown.map { it.id })
        } else {
            shown.forEach { if (!selectedIds.contains(it.id)) selectedIds.add(it.id) }
        }
    }
}
