package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.nav.PagedSource
import app.screen.ActionTask
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Notification
import i18n.Strings

/**
 * The notification screen's top-bar actions. While selecting: select or drop all shown, and the batch
 * actions over the selection: mark read, and done or ignore, which ask first ([pendingBatch]). Otherwise: refresh,
 * and a menu with mark all read (asks first, [confirmMarkAll]), selection mode and the list's grouping by
 * repository ([groupByRepo], the route's menuOpen, which the list content reads as that).
 */
class NotificationListContent(
    private val shown: List<Notification>,
    private val pager: PagedSource<Notification>,
    private val context: Context,
    private val selectedIds: SnapshotStateList<String>,
    private val busy: Boolean,
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val visible: List<Notification>,
    private val selectionMode: MutableState<Boolean>,
    private val onFourthSegment: Boolean,
    private val groupByRepo: MutableState<Boolean>,
    private val colors: ThemeColors,
    private val pendingBatch: MutableState<Kind?>,
    private val confirmMarkAll: MutableState<Boolean>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        if (selectionMode.value) {
            // 全选, or 取消全选 once every shown thread is picked (the first commit's toolbar, ProjectPageLambda kind 1):
            // RepoActionRunner kind 16 picks them all or drops them, saying so when only the loaded pages are picked.
            val allPicked = shown.isNotEmpty() && shown.all { selectedIds.contains(it.id) }
            IssueUiUtils.TextButton(Strings.text(if (allPicked) "取消全选" else "全选"), colors.accent,
                app.actions.RepoActionRunner(ArrayList(shown), selectedIds, pager, context, 16))
            val canBatch = !busy && selectedIds.isNotEmpty()
            val markRead = ActionTask(shown, selectedIds, state, container, context, selectionMode, 5)
            IssueUiUtils.TextButton(Strings.text(Kind.Read.label), if (canBatch) colors.accent else colors.muted) {
                if (canBatch) markRead()
            }
            IssueUiUtils.TextButton(Strings.text(Kind.Done.label), if (canBatch) colors.accent else colors.muted) {
                if (canBatch) pendingBatch.value = Kind.Done
            }
            IssueUiUtils.TextButton(Strings.text(Kind.Ignore.label), if (canBatch) colors.accent else colors.muted) {
                if (canBatch) pendingBatch.value = Kind.Ignore
            }
            IssueUiUtils.ActionIcon(com.pelbevex.R.drawable.oc_x, { clearSelection(selectedIds, selectionMode) }, Strings.text("取消"))
        } else {
            IssueUiUtils.ActionIcon(com.pelbevex.R.drawable.oc_sync, { pager.refresh() }, Strings.text("刷新"))
            val menuOpen = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            Box {
                IssueUiUtils.ActionIcon(com.pelbevex.R.drawable.oc_kebab_horizontal, { menuOpen.value = true }, Strings.text("更多"))
                DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                    val anyUnread = !onFourthSegment && visible.any { state.isUnread(it) }
                    DropdownMenuItem(
                        text = { Text(Strings.text("全部标为已读")) },
                        enabled = anyUnread && !busy,
                        onClick = {
                            menuOpen.value = false
                            confirmMarkAll.value = true
                        },
                    )
                    DropdownMenuItem(
                        text = { Text(Strings.text("选择")) },
                        enabled = !onFourthSegment && !busy,
                        onClick = {
                            menuOpen.value = false
                            selectionMode.value = true
                        },
                    )
                    DropdownMenuItem(
                        text = { Text(Strings.text(if (groupByRepo.value) "按时间排列" else "按仓库分组")) },
                        onClick = {
                            menuOpen.value = false
                            groupByRepo.value = !groupByRepo.value
                        },
                    )
                }
            }
        }
    }
}
