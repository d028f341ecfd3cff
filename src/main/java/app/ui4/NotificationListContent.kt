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
import components.AppSnackbar
import components.ChipRow
import components.ItemListScreen
import app.ui3.IssueUiUtils.ListDivider
import core.CommentActions
import core.ListScreenState
import core.Navigator
import core.Session
import app.i18n.localized
import app.theme.ThemeColors

@Composable
fun LazyItemScope.DiscussionCommentItem(
    comment: DiscussionComment,
    discussion: Discussion,
    colors: ThemeColors,
    canReact: Boolean,
    canEdit: Boolean,
    navigator: Navigator,
    replyTarget: MutableState<*>,
    context: Context,
    session: Session,
    owner: String,
    repo: String,
    actions: CommentActions,
    editTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    replyDrafts: SnapshotStateMap<String, String>,
    editDrafts: SnapshotStateMap<String, String>,
    menuTarget: MutableState<*>,
    reactionTarget: MutableState<*>,
) {
    // Passes false as the highlight flag, which is the only difference from
    // HighlightedCommentItem. Both pass null as the last argument.
    CommentCard(
        discussion, colors, canReact, canEdit, navigator, replyTarget, context, session, owner, repo, actions,
        editTarget, deleteTarget, replyDrafts, editDrafts, menuTarget, reactionTarget, comment, false, null,
    )
}

@Composable
fun LazyItemScope.HighlightedCommentItem(
    comment: DiscussionComment,
    discussion: Discussion,
    colors: ThemeColors,
    canReact: Boolean,
    canEdit: Boolean,
    navigator: Navigator,
    replyTarget: MutableState<*>,
    context: Context,
    session: Session,
    owner: String,
    repo: String,
    actions: CommentActions,
    editTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    replyDrafts: SnapshotStateMap<String, String>,
    editDrafts: SnapshotStateMap<String, String>,
    menuTarget: MutableState<*>,
    reactionTarget: MutableState<*>,
) {
    // Same call as DiscussionCommentItem except the highlight flag is true.
    CommentCard(
        discussion, colors, canReact, canEdit, navigator, replyTarget, context, session, owner, repo, actions,
        editTarget, deleteTarget, replyDrafts, editDrafts, menuTarget, reactionTarget, comment, true, null,
    )
}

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
    vm: NotificationsViewModel,
    navigator: Navigator,
    context: Context,
    session: Session,
    screenState: ListScreenState,
    listState: LazyListState,
    compactRows: Boolean,
    items: ArrayList<NotificationThread>,
    snackbarHostState: SnackbarHostState,
    pendingAction: MutableState<*>,
) {
    Column(Modifier.padding(pad).fillMaxSize()) {
        ChipRow(
            listOf(localized("未读"), localized("全部"), localized("参与的"), localized("已完成")),
            tabIndex.intValue,
            onSelect = { index ->
                lastTabIndex.intValue = tabIndex.intValue
                tabIndex.intValue = index
                reasonIndex.intValue = 0
                selectedIds.clear()
                selectionMode.value = false
            },
        )
        ListDivider()
        // The reason chips and status note show only in the list view. The overview replaces the
        // list with its own content.
        if (!showOverview) {
            ChipRow(
                notificationReasons.map { it.second },
                reasonIndex.intValue,
                onSelect = { reasonIndex.intValue = it },
            )
            Text(
                if (reasonIndex.intValue != 0) {
                    // A non-zero reason index filters only the threads already loaded. The note
                    // explains why a list can look short.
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
        Box(Modifier.weight(1f)) {
            if (showOverview) {
                NotificationOverview(
                    vm.overviewItems,
                    vm,
                    { thread -> vm.open(thread, navigator, session, context) },
                    { thread -> vm.markAsRead(thread) },
                )
            } else {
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
                    { thread -> vm.matchesReason(thread, reasonIndex.intValue) },
                    null,
                    { thread -> thread.id },
                    { thread -> vm.markAsDone(thread, compactRows) },
                    localized(if (reasonIndex.intValue != 0) "已加载的通知里没有这个原因" else "没有匹配的通知"),
                    items,
                    if (groupByRepo.value) { thread -> thread.repository } else null,
                    { NotificationListHeader(session, compactRows, vm, navigator, context) },
                ) { thread ->
                    NotificationRow(
                        thread, vm, selectedIds, compactRows, selectionMode, navigator, context, session,
                        snackbarHostState, groupByRepo, pendingAction,
                    )
                }
            }
            // The snackbar host sits inside the weighted Box, after the list, so it draws above
            // the rows and aligns to the bottom of the list area.
            SnackbarHost(
                snackbarHostState,
                Modifier.align(Alignment.BottomCenter).padding(12.dp),
            ) { data -> AppSnackbar(data, colors) }
        }
    }
}
