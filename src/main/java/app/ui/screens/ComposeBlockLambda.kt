/*
 * Packs many small lambda bodies into one three-argument function class, where kind chooses the
 * body and captured is the one value that body closes over. invoke runs the plain callbacks
 * itself: a pointer callback, job-completion cleanups, an error forwarder, and a selection-change
 * handler that checks offsets and sends a new TextFieldValue to the editor host. Every other kind
 * goes through a composable wrapper into content, which draws its piece of UI: handle modifiers, a
 * badge count, label chips, list items and a widget row. Each kind casts its arguments, so callers
 * must pass exactly those types or the cast throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // HandleState is foundation's internal, read by its library cases (text selection)
package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.SelectionManager as SyncSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as SuggestionDraft
import app.editor.*
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3 as ComposeContentFunction
import kotlin.coroutines.CoroutineContext

class ComposeBlockLambda(val kind: Int, val captured: Any?) : ComposeContentFunction<Any?, Any?, Any?, Any?> {
    /**
     * Builds the kind 3 completion callback with the cell as its captured value; the owner
     * argument takes no part in it.
     */
    constructor(cell: app.concurrent.JobCell, owner: app.concurrent.JobOwner) : this(3, cell)
    // kind picks the lambda body to run; captured is the single value that body closes over.
    // Kinds 2, 3, 4, 15 and 16 are plain callbacks of their three arguments; the other kinds are composable
    // bodies of one receiver (arg1), which get the composer and the changed flags as arg2 and arg3, as a
    // compiled composable lambda does.
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        return when (kind) {
            // Calls the captured function with the position of the second pointer change only; the
            // first change and the Offset are cast but not passed on, so a wrong type there still
            // throws.
            2 -> {
                val arg1 = arg1 as PointerInputChange
        val arg2 = arg2 as PointerInputChange
        val arg3 = arg3 as Offset
        @Suppress("UNCHECKED_CAST") val onDraw = captured as kotlin.jvm.functions.Function1<Offset, kotlin.Unit>
        onDraw.invoke(arg2.position)
            }
            // Clears the cell's handle field through the shared atomic updater before calling
            // clearHandle(null), so the field is already null when clearHandle runs; the throwable
            // and context are cast but not read.
            3 -> {
                val arg1 = arg1 as Throwable
        val arg2 = arg2 as Unit
        val arg3 = arg3 as CoroutineContext
        val cell = captured as app.concurrent.JobCell
        app.concurrent.JobCell.handleUpdater.set(cell, null)
        cell.clearHandle(null)
            }
            // Disposes the captured handle whatever throwable arrives.
            4 -> {
                val arg1 = arg1 as Throwable
        val arg2 = arg2 as Unit
        val arg3 = arg3 as CoroutineContext
        val handle = captured as app.concurrent.JobHandle
        handle.dispose()
            }
            // Hands the throwable to the captured callback; arg2 is never cast here, so any value
            // passes, while arg3 must still be a CoroutineContext.
            15 -> {
                val arg1 = arg1 as Throwable
        val arg3 = arg3 as CoroutineContext
        @Suppress("UNCHECKED_CAST") val callback = captured as Function1<Throwable, Unit>
        callback.invoke(arg1)
            }
            // Applies a requested selection from arg1 to arg2 and returns whether a new value was
            // sent; when arg3 is true the offsets are used as they are, otherwise each is first
            // mapped back through the host's offset mapping.
            16 -> {
                val arg1 = arg1 as Int
        val arg2 = arg2 as Int
        val batchUndo = arg3 as Boolean
        val host = captured as app.editor.SelectionHost
        val start = if (batchUndo) arg1 else host.offsetMapping.transformedToOriginal(arg1)
        val end = if (batchUndo) arg2 else host.offsetMapping.transformedToOriginal(arg2)
        // A disabled host rejects every request with false before any offset is checked.
        if (!host.enabled) {
         false
        } else {
        val selection = host.textValue.selection
        // Asking for the selection already in place sends nothing and returns false, e.g. a
        // current selection of 3..5 and a request of 3..5.
        if (start == selection.start) {
            if (selection.end == end) {
                return (false)
            }
        }
        // Offsets below zero or past the text end reset the draft's busy flag and handle mode and
        // reject the request; with text of length 5, a request of 2..7 fails since 7 > 5, while
        // 0..5 passes.
        if (kotlin.math.min(start, end) < 0 || kotlin.math.max(start, end) > host.textValue.annotatedString.text.length) {
            val drf2 = host.suggestionDraft
            drf2.setBusy(false)
            drf2.setMode(HandleState.None)
            false
        } else {
            // Only a mapped, non-collapsed range marks the draft active; a collapsed range or a
            // request with arg3 true instead clears busy and sets the handle state to None.
            if (!batchUndo && start != end) {
                host.suggestionDraft.setActive(true)
            } else {
                val drf = host.suggestionDraft
                drf.setBusy(false)
                drf.setMode(HandleState.None)
            }
            // The event keeps the current text, sets the new range and drops any composition, so a
            // composing region does not survive the selection change.
            host.eventHost.events.invoke(
                TextFieldValue(
                    annotatedString = host.textValue.annotatedString,
                    selection = TextRange(start, end),
                    composition = null
                ))
            true
        }
        }
            }
            else -> {
                // Wraps content as a composable lambda and calls it through its compiled form,
                // passing the composer from arg2 and only the lowest bit of arg3; e.g. changed
                // flags 0b0111 become 1.
                val body: @androidx.compose.runtime.Composable () -> Any? = { content(arg1) }
                @Suppress("UNCHECKED_CAST")
                (body as (androidx.compose.runtime.Composer, Int) -> Any?)(arg2 as androidx.compose.runtime.Composer, (arg3 as Int) and 1)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun content(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = arg1 as Modifier
                val syncSession = captured as SyncSession
                val context = LocalDensity.current
        // The size state is remembered with no key, so it outlives the helpers rebuilt below, and
        // both helpers share this one state object.
        val widthMeasureValue = remember {
            mutableStateOf(IntSize.Zero)
        }
        // Rebuilt only when the captured session changes, while the second helper is rebuilt only
        // when density changes.
        val dragStart = remember(syncSession) { app.actions.ActionLambda(1, syncSession, widthMeasureValue) }
        val dragEndHandler = remember(context) { StateLambda(context, widthMeasureValue, 0) }
        modifier.composed(factory = ComposeLambda2(0, dragStart, dragEndHandler))
            }
            1 -> {
                val modifier = arg1 as Modifier
                val suggestionDraft = captured as SuggestionDraft
                val context = LocalDensity.current
        // Same arrangement as kind 0, a remembered size state shared by two helpers, but built for
        // a text-field draft with helper kinds 3 and 2.
        val widthMeasureValue = remember {
            mutableStateOf(IntSize.Zero)
        }
        val dragStart = remember(suggestionDraft) { app.actions.ActionLambda(3, suggestionDraft, widthMeasureValue) }
        val dragEndHandler = remember(context) { StateLambda(context, widthMeasureValue, 2) }
        modifier.composed(factory = ComposeLambda2(0, dragStart, dragEndHandler))
            }
            5 -> {
                val arg1 = arg1 as RowScope
        val unreadCount = captured as State<*>
        // Any numeric state value is accepted and truncated to Int; counts above 99 show as 99+,
        // so 150 reads 99+ and 42 reads 42.
        val count = (unreadCount.value as Number).toInt()
        androidx.compose.material3.Text(text = if (count > 99) "99+" else count.toString(), fontSize = 9.sp)
            }
            6 -> {
                val arg1 = arg1 as FlowRowScope
        val pullRequest = captured as com.pelbevex.data.Pull
        // One chip per label in list order; an empty label list draws nothing.
        pullRequest.labels.forEach {
        app.ui3.IssueUiUtils.LabelChip(name = it.name, color = it.color)
    }
            }
            7 -> {
                val arg1 = arg1 as FlowRowScope
        val issue = captured as com.pelbevex.data.Issue
        issue.labels.forEach {
        app.ui3.IssueUiUtils.LabelChip(name = it.name, color = it.color)
    }
            }
            8 -> {
                val arg1 = arg1 as LazyItemScope
        val state = captured as app.ui4.StarListState
        // The star lists' empty card (StarListWidgets.emptyListCard) with no description and no button icon; its
        // button clears the typed search and the committed query, as FormStateLambda kind 0 clears a SearchState's.
        app.ui4.StarListWidgets.emptyListCard(com.pelbevex.R.drawable.oc_search, app.strings.Strings.localized("没有匹配的列表"), "", Modifier.fillMaxWidth(1.0f), app.strings.Strings.localized("清除搜索"), null, remember(state) { { state.searchText.value = ""; state.query.value = "" } }, androidx.compose.runtime.currentComposer, 0, 0)
            }
            9 -> {
                val arg1 = arg1 as LazyItemScope
        val context = captured as android.content.Context
        // The click handler is remembered per context, so recomposition with the same context
        // reuses it.
        app.ui3.IssueUiUtils.TextButton(label = app.strings.Strings.localized("打开 GitHub 两步验证设置"), onClick = remember(context) { app.ui3.SettingsAction(context, 8) })
            }
            10 -> {
                val arg1 = arg1 as LazyItemScope
        val snapshot = captured as com.pelbevex.data.ContributionSnapshot
        // The hint depends on the snapshot's source: the contributor-list source gets one message,
        // any other source gets the other.
        app.ui4.emptyMessage(title = app.strings.Strings.localized("该日期范围没有可用的周数据"), hint = if (snapshot.source == com.pelbevex.data.ContributionSource.ContributorList) app.strings.Strings.localized("当前仅有累计提交数；请选择「全部提交」，或稍后重试周统计。") else app.strings.Strings.localized("请选择已返回的日期范围。累计提交数可在「全部提交」查看。"))
            }
            11 -> {
                val arg1 = arg1 as LazyItemScope
                val pd = captured as app.ui4.NotificationState
        // The running batch's progress (showProgress): its label, done and total; the cancel button
        // (NotificationsSnapshotCallback kind 0 sets cancelRequested) is offered only once the total is known.
        val label = pd.busyLabel() ?: ""
        val done = pd.progressDone.intValue
        val total = pd.progressTotal.intValue
        // A total of zero or below yields no cancel action, e.g. total 0 hides it and total 12
        // offers it.
        val cancel = if (total > 0) remember(pd) { app.ui4.NotificationsSnapshotCallback(pd, 0) } else null
        @Suppress("UNCHECKED_CAST")
        app.ui4.showProgress(label, done, total, cancel as (() -> Unit)?, androidx.compose.runtime.currentComposer, 0)
            }
            12 -> {
                val arg1 = arg1 as LazyItemScope
        val st = captured as app.ui4.ProfileState
        // The section's content is app.nav2.ComposeLambda kind 13 (the contribution summary with its years).
        app.ui3.IssueUiUtils.SectionContainer(Modifier.padding(horizontal = 16.dp), app.nav2.ComposeLambda(13, st))
            }
            13 -> {
                val arg1 = arg1 as LazyItemScope
        val file = captured as com.pelbevex.data.CommitFile
        val themeColors = app.theme.AppTheme.LocalColors.current as app.theme.ThemeColors
        // Only a status of exactly "renamed" picks the first message; every other status gets the
        // second one.
        androidx.compose.material3.Text(text = app.strings.Strings.localized(if (file.status == "renamed") "文件已重命名（无内容变化）" else "二进制文件或变更过大，无法显示 diff"), modifier = Modifier.padding(16.dp), color = themeColors.mutedText, fontSize = 13.sp)
            }
            14 -> {
                val arg1 = arg1 as FlowRowScope
        @Suppress("UNCHECKED_CAST") val labels = captured as java.util.ArrayList<Pair<String, String>>
        // Each pair gives a chip its name first and its color second.
        labels.forEach { app.ui3.IssueUiUtils.LabelChip(name = it.first, color = it.second) }
            }
            else -> {
                // Draws two single-line texts, the repo in the muted 11sp color and the title in
                // the main 13sp medium color.
                val arg1 = arg1 as androidx.glance.layout.ColumnScope
        val inboxItem = captured as com.pelbevex.data.InboxItem
        androidx.glance.text.Text(text = inboxItem.repo, style = androidx.glance.text.TextStyle(color = app.widget.rememberThemeColor(com.pelbevex.R.color.widget_fg_muted), fontSize = 11.sp), maxLines = 1)
        androidx.glance.text.Text(text = inboxItem.title, style = androidx.glance.text.TextStyle(color = app.widget.rememberThemeColor(com.pelbevex.R.color.widget_fg), fontSize = 13.sp, fontWeight = androidx.glance.text.FontWeight.Medium), maxLines = 1)
            }
        }
    }
}
