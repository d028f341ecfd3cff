/*
 * Draws the notification screen's body and provides two wrappers for comment rows in a discussion.
 * The two wrappers pass their arguments straight to ProfileComposables.DiscussionCommentItem, and
 * they differ only in the boolean that follows the comment. The body does not own its state: it
 * reads and writes the caller's tab, reason, selection and grouping state, and it reads the list
 * and the progress counters from NotificationState. Reason filtering runs on the device over
 * notifications that are already loaded. The body ends with a snackbar host drawn over the list.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.Notification
import components.AppSnackbar
import components.ChipRow
import app.ui3.IssueUiUtils.ItemListScreen
import app.ui3.IssueUiUtils.ListDivider
import app.nav.Api2
import app.nav.NavigationController
import app.nav.PagedSource
import app.nav.TaskRunner
import app.i18n.localized
import app.theme.ThemeColors

/**
 * Row for an ordinary comment. It sends every argument on unchanged and sets the flag after the
 * comment to false.
 */
@Composable
fun LazyItemScope.DiscussionCommentItem(
    comment: DiscussionComment,
    discussion: Discussion,
    colors: ThemeColors,
    canReact: Boolean,
    canEdit: Boolean,
    api: Api2,
    replyTarget: MutableState<*>,
    context: Context,
    navigator: NavigationController,
    owner: String,
    repo: String,
    actions: TaskRunner<*>,
    editTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    replyDrafts: SnapshotStateMap<String, String>,
    editDrafts: SnapshotStateMap<String, String>,
    menuTarget: MutableState<*>,
    reactionTarget: MutableState<*>,
) {
    ProfileComposables.DiscussionCommentItem(
        discussion, colors, canReact, canEdit, api, replyTarget, context, navigator, owner, repo, actions,
        editTarget, deleteTarget, replyDrafts, editDrafts, menuTarget, reactionTarget, comment, false, null,
        currentComposer, 0, 0,
    )
}

/**
 * Does the same forwarding as DiscussionCommentItem but sets that flag to true. A parameter added
 * to one wrapper must also be added to the other, or the two row kinds will get different
 * arguments.
 */
@Composable
fun LazyItemScope.HighlightedCommentItem(
    comment: DiscussionComment,
    discussion: Discussion,
    colors: ThemeColors,
    canReact: Boolean,
    canEdit: Boolean,
    api: Api2,
    replyTarget: MutableState<*>,
    context: Context,
    navigator: NavigationController,
    owner: String,
    repo: String,
    actions: TaskRunner<*>,
    editTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    replyDrafts: SnapshotStateMap<String, String>,
    editDrafts: SnapshotStateMap<String, String>,
    menuTarget: MutableState<*>,
    reactionTarget: MutableState<*>,
) {
    ProfileComposables.DiscussionCommentItem(
        discussion, colors, canReact, canEdit, api, replyTarget, context, navigator, owner, repo, actions,
        editTarget, deleteTarget, replyDrafts, editDrafts, menuTarget, reactionTarget, comment, true, null,
        currentComposer, 0, 0,
    )
}

/**
 * The notification screen's body (NotificationTopBar runs it): the list tabs, the reason chips with their note, and
 * the list, grouped by repository under NotificationListRenderer's header while [groupByRepo] is on, each row drawn
 * by NotificationItemFactory; in the done tab ([showOverview]) the threads marked done on this device.
 */
@Composable
fun NotificationListContent(
    pad: PaddingValues,
    tabIndex: MutableIntState,
    lastTabIndex: MutableIntState,
    reasonIndex: MutableIntState,
    selectionMode: MutableState<Boolean>,
    showOverview: Boolean,
    colors: ThemeColors,
    selectedIds: SnapshotStateList<String>,
    groupByRepo: MutableState<Boolean>,
    vm: NotificationState,
    container: Api2,
    context: Context,
    navigator: NavigationController,
    screenState: PagedSource<Notification>,
    listState: LazyListState,
    busy: Boolean,
    items: List<Notification>,
    snackbarHostState: SnackbarHostState,
    pendingAction: MutableState<Notification?>,
) {
    // Applies the scaffold padding and fills the screen, so that the Box below can take the
    // leftover height through weight(1f).
    Column(Modifier.padding(pad).fillMaxSize()) {
        // Switching tabs sets the reason filter back to 0, clears the selected ids and leaves
        // selection mode. This way neither a selection nor a reason filter carries over into
        // another tab.
        ChipRow(
            listOf(localized("未读"), localized("全部"), localized("参与的"), localized("已完成")),
            tabIndex.intValue,
            onSelect = { index ->
                // The page to load follows the list tabs; the done tab keeps the last one.
                if (index < 3) lastTabIndex.intValue = index
                tabIndex.intValue = index
                reasonIndex.intValue = 0
                selectedIds.clear()
                selectionMode.value = false
            },
        )
        ListDivider()
        // The reason chips and their note appear only outside the done tab.
        if (!showOverview) {
            ChipRow(
                reasonFilters.map { it.second },
                reasonIndex.intValue,
                onSelect = { reasonIndex.intValue = it },
            )
            // Picks one note in priority order. An active reason filter (index not 0) comes first,
            // then the grouping mode. For example, reasonIndex 2 with grouping on still shows the
            // loaded-only warning.
            Text(
                if (reasonIndex.intValue != 0) {
                    // The text says reason filtering covers only notifications that are already
                    // loaded, because the GitHub API cannot filter by reason.
                    localized("只筛选已加载的通知：GitHub 接口不支持按原因过滤")
                } else if (groupByRepo.value) {
                    localized("按仓库分组")
                } else {
                    localized("按时间排列")
                },
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
                color = colors.textSecondary,
                fontSize = 11.sp,
                lineHeight = 14.sp,
                maxLines = 2,
            )
            ListDivider()
        }
        // weight(1f) gives this Box whatever height the chip rows leave, and the snackbar is laid
        // over the Box.
        Box(Modifier.weight(1f)) {
            if (showOverview) {
                // The done tab passes a copy of vm.doneItems made by toList(). One callback opens
                // a thread and the other removes it by its id.
                SelectionBar(
                    vm.doneItems.toList(),
                    vm,
                    { thread -> openNotification(vm, container, navigator, context, thread) },
                    { thread -> removeNotification(vm, thread.id) },
                    currentComposer,
                    0,
                )
            } else {
                // Paged list built from screenState. The first empty message depends on whether
                // the unread tab (0) is open, and the second depends on whether a reason filter is
                // active. Rows are keyed by thread id. The progress header with key "__progress__"
                // is added only while vm.busyLabel() returns a label. Grouping uses the
                // repository's full name, and passing null turns grouping off. A new
                // NotificationItemFactory is built for each row and then called with the item
                // scope and the thread.
                ItemListScreen(
                    screenState,
                    null,
                    listState,
                    localized(if (tabIndex.intValue == 0) "没有未读通知，全部处理完了" else "暂无通知"),
                    R.drawable.oc_bell,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    notificationFilterCallback(vm, reasonIndex),
                    null,
                    { thread -> thread.id },
                    // The running batch's progress heads the list.
                    { list -> vm.busyLabel()?.let { label -> list.item(key = "__progress__") { BatchProgress(label, vm) } } },
                    localized(if (reasonIndex.intValue != 0) "已加载的通知里没有这个原因" else "没有匹配的通知"),
                    items,
                    if (groupByRepo.value) { thread -> thread.repository.fullName } else null,
                    NotificationListRenderer(navigator, busy, vm, container, context),
                ) { thread ->
                    NotificationItemFactory(
                        vm, selectedIds, busy, selectionMode, container, context, navigator, snackbarHostState, groupByRepo,
                        pendingAction,
                    )(this, thread)
                }
            }
            // Declared last in the Box so it draws above the list, anchored at the bottom centre.
            // Row actions receive the same snackbarHostState.
            SnackbarHost(
                snackbarHostState,
                Modifier.align(Alignment.BottomCenter).padding(12.dp),
            ) { data -> AppSnackbar(data, colors) }
        }
    }
}

/**
 * Shows vm's done and total counters. Its cancel action only sets vm.cancelRequested to true and
 * stops nothing here.
 */
@Composable
private fun BatchProgress(label: String, vm: NotificationState) =
    showProgress(label, vm.progressDone.intValue, vm.progressTotal.intValue, { vm.cancelRequested.value = true }, currentComposer, 0)
