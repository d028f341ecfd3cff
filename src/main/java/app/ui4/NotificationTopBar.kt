package app.ui4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.PagedSource
import app.screen.ActionTask
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Notification
import i18n.Strings

/**
 * The notification screen's body: the list tabs (unread, all, participating, done), the running
 * batch's progress, the reason filter and the list itself, grouped by repository, with the
 * snackbar over it. In the done tab the list is the notifications marked done on this device.
 */
class NotificationTopBar(
    private val segment: MutableIntState,
    private val pageKey: MutableIntState,
    private val reasonIndex: MutableIntState,
    private val selectionMode: MutableState<Boolean>,
    private val onFourthSegment: Boolean,
    private val colors: ThemeColors,
    private val selectedIds: SnapshotStateList<String>,
    private val menuOpen: MutableState<Boolean>,
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val context: Context,
    private val navigator: navigation.Navigator,
    private val pager: PagedSource<Notification>,
    private val listState: LazyListState,
    private val busy: Boolean,
    private val candidates: List<Notification>,
    private val snackbar: SnackbarHostState,
    private val pendingIgnore: MutableState<Notification?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize()) {
                Tabs()
                val label = state.busyLabel()
                if (label != null) {
                    showProgress(label, state.progressDone.intValue, state.progressTotal.intValue, { state.cancelRequested.value = true }, currentComposer, 0)
                }
                if (onFourthSegment) {
                    SelectionBar(
                        state.doneItems.toList(), state, { removeNotification(state, it.id) },
                        { openNotification(state, container, navigator, context, it) }, currentComposer, 0,
                    )
                } else {
                    Reasons()
                    Inbox()
                }
            }
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
        }
    }

    @androidx.compose.runtime.Composable
    private fun Tabs() {
        val names = listOf("未读", "全部", "参与", "已完成")
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
            names.forEachIndexed { index, name ->
                FilterChip(
                    selected = segment.intValue == index,
                    onClick = {
                        clearSelection(selectedIds, selectionMode)
                        segment.intValue = index
                        // The done tab lists local state; the others each load their own list.
                        if (index < 3) pageKey.intValue = index
                    },
                    label = { Text(Strings.text(name), fontSize = 13.sp) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Reasons() {
        LazyRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            itemsIndexed(reasonFilters) { index, filter ->
                FilterChip(
                    selected = reasonIndex.intValue == index,
                    onClick = { reasonIndex.intValue = index },
                    label = { Text(filter.second, fontSize = 12.sp) },
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Inbox() {
        val doneIds = state.doneIds
        val index = reasonIndex.intValue
        val shown = (pager.items + candidates).distinctBy { it.id }
            .filter { !doneIds.contains(it.id) }
            .filter { index == 0 || reasonFilters[index].first == it.reason }
        val error = pager.errorMessage
        when {
            shown.isEmpty() && pager.isLoading -> Message(Strings.text("正在加载…"))
            shown.isEmpty() && error != null -> Message(error)
            shown.isEmpty() -> Message(Strings.text("没有通知"))
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                val groups = shown.groupBy { it.repository.fullName }
                for ((name, group) in groups) {
                    item(key = "repo:$name") {
                        // The first commit's group header: the repository opens it, and its unread threads are marked
                        // read together (RepoActionRunner kind 17) outside the selection mode.
                        NotificationListRenderer(navigator, selectionMode.value, state, container, context).invoke(this, group)
                    }
                    items(group, key = { it.id }) { notification -> NotificationRow(notification) }
                }
                if (!pager.isEndReached) {
                    item(key = "more") {
                        LaunchedEffect(pager.items.size) { pager.loadMore() }
                        Message(Strings.text("正在加载…"))
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun NotificationRow(notification: Notification) {
        val id = notification.id
        val selecting = selectionMode.value
        NotificationsScreen(
            notification,
            false,
            state,
            selecting,
            selectedIds.contains(id),
            busy || state.inFlight.containsKey(id),
            {
                if (selectionMode.value) toggle(id) else openNotification(state, container, navigator, context, notification)
            },
            {
                selectionMode.value = true
                if (!selectedIds.contains(id)) selectedIds.add(id)
            },
            ActionTask(notification, state, selectedIds, container, snackbar, context, 6),
            NotificationAction(notification, state, container, context, 0),
            NotificationAction(notification, state, container, context, 1),
            { pendingIgnore.value = notification },
            NotificationAction(notification, state, container, context, 2),
            currentComposer,
            0,
        )
    }

    private fun toggle(id: String) {
        if (selectedIds.contains(id)) selectedIds.remove(id) else selectedIds.add(id)
        if (selectedIds.isEmpty()) selectionMode.value = false
    }

    /** Marks a repository group's unread notifications read, here and on GitHub where the server shows them unread. */
    @androidx.compose.runtime.Composable
    private fun Message(text: String) {
        Box(Modifier.fillMaxWidth().background(colors.background).padding(24.dp), contentAlignment = Alignment.Center) {
            Text(text, color = colors.muted, fontSize = 14.sp)
        }
    }
}
