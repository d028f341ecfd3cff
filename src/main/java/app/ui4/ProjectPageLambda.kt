/*
 * Packs three unrelated Compose-style content bodies into one three-argument function object: a
 * file viewer, a notifications toolbar and a project item list. Each constructor stores its
 * arguments into the same generic slots and fixes `kind`, and `invoke` casts the slots back to the
 * types that constructor put there. The caller passes `p2` as the `g2.i0_2` composer and `p3` as
 * an Int of change bits; only the file viewer also reads `p1`, as the file state to render. Every
 * branch first asks `composer.R` whether to emit content and otherwise calls `composer.U`. Click
 * callbacks are kept in the composer and rebuilt only when one of their inputs reports a change.
 */
package app.ui4

import android.content.Context
import app.i18n.Strings as I18n
import app.theme.ThemeColors
import app.ui3.SyntaxColors as CodeTheme
import app.ui.components.CodeView
import app.ui.components.Indicators
import app.ui.components.MarkdownView
import app.ui3.MenuAction as MenuItem
import app.ui.components.OverflowMenu
import app.ui.components.ViewModelAction
import app.ui3.IssueUiUtils as Widgets
import app.viewmodel.FileViewModel
import navigation.AppContainer as NotificationActions
import app.nav.PagedSource as NotificationsViewModel
import app.nav.NavigationController as ProjectViewModel
import app.ui4.NotificationState as NotificationListState
import app.ui4.FileState as FileViewState
import app.ui4.ExitSelection as SelectionLambda
import app.ui4.ReleaseActionTask as MarkUnreadAction
import app.screen.ActionTask
import app.ui4.RepoFileDownloadAction as PageAction
import screens.ProjectColumnsRow as GroupedItemsContent
import app.ui4.ProjectEntriesContent as ItemListContent
import com.pelbevex.data.ProjectItem
import com.pelbevex.nav.Loader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelbevex.data.Notification
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.Session
import zb.*
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

/**
 * Content lambdas for the file viewer, the notifications toolbar and the project item list.
 * [kind] selects which of the three bodies [invoke] runs; the other fields are shared slots.
 */
class ProjectPageLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set to 0 by the file-viewer constructor, to 1 by the notifications constructor and to 2 by
     * the project constructor; `invoke` sends any value other than 0 or 1 to the project branch,
     * because that branch is its `else`.
     */
    val kind: Int
    /**
     * The slots `first` through `ninth` hold different types depending on `kind`, and `invoke`
     * casts them without checks, so a slot filled by one constructor read under another kind's
     * casts fails with a ClassCastException.
     */
    val first: Any?
    val second: Any?
    val context: Context
    val third: Any?
    val firstFlag: Boolean
    /**
     * `fourth` holds the repo name for kind 0, the list state for kind 1 and the item-click
     * callback for kind 2.
     */
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val firstState: g2.e1_2
    /**
     * Holds the download option for kind 0, `hideActions` for kind 1 and `readOnly` for kind 2.
     */
    val secondFlag: Boolean
    /**
     * Holds the show-source toggle for kind 0, the group-by-repo toggle for kind 1 and the other
     * project state for kind 2.
     */
    val secondState: g2.e1_2
    /**
     * Holds ThemeColors for kinds 0 and 1, but a `g2.e1_2` state for kind 2, which `invoke` casts
     * accordingly.
     */
    val seventh: Any?
    val eighth: Any?
    val ninth: Any?

    constructor(
        notifications: ArrayList<*>,
        viewModel: NotificationsViewModel<*>,
        context: Context,
        selectedIds: v2.t_2,
        busy: Boolean,
        listState: NotificationListState,
        actions: NotificationActions,
        targets: ArrayList<*>,
        selectionMode: g2.e1_2,
        hideActions: Boolean,
        groupByRepo: g2.e1_2,
        colors: ThemeColors,
        confirmAction: g2.e1_2,
        markAllDialog: g2.e1_2,
    ) {
        // Notifications toolbar: `busy` goes to `firstFlag`, the selection and grouping states go
        // to the two state fields, and the confirm and mark-all dialog states go to `eighth` and
        // `ninth`, where `invoke` reads them back as `g2.e1_2`.
        kind = 1
        first = notifications
        second = viewModel
        this.context = context
        third = selectedIds
        firstFlag = busy
        fourth = listState
        fifth = actions
        sixth = targets
        firstState = selectionMode
        secondFlag = hideActions
        secondState = groupByRepo
        seventh = colors
        eighth = confirmAction
        ninth = markAllDialog
    }

    /**
     * The return value is always Unit, so callers use this for its side effects on the composer
     * only.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as FileViewModel
                val loadingLabel = second as String
                val owner = third as String
                val repo = fourth as String
                val ref = fifth as String?
                val path = sixth as String
                val colors = seventh as ThemeColors
                val downloadRef = eighth as String?
                val downloadName = ninth as String?
                val state = p1 as FileViewState
                val composer = p2 as g2.i0_2
                // `p3` carries the change bits from the caller; for kind 0 the low bits describing
                // `state` may be filled in locally before the skip decision.
                var changed = p3 as Int
                val start = x2.b_2.d0
                // If bits 2 and 4 (mask 6) are both clear, nothing is known yet about `state`, so
                // it is tested here: with bit 8 clear `composer.f` is used, otherwise
                // `composer.h`; a true result sets 4 and a false one sets 2. For example, changed
                // = 0 and `composer.f(state)` true gives changed = 4.
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18
                // (bits 16 and 2 set, bit 1 clear); with changed = 4, 4 and 0x13 = 0, which is not
                // 18, so the argument is true.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = x2.n_2.a
                    val empty = g2.m_2.a
                    // Each case opens with `composer.b0` using its own key and ends with
                    // `composer.p(false)`, so every path through the `when` leaves the group calls
                    // balanced.
                    when (state) {
                        is TextFileState -> {
                            composer.b0(-591462506)
                            val fillMaxSize = i1.c2_2.c
                            // Column layout node for the text view; the same steps follow for
                            // every layout node in this method: compute a policy, the key hash,
                            // the locals and the modifier, call `f0`, pick `k(nodeFactory)` or
                            // `p0` depending on `composer.S`, then hand each value to `g2.s_2.K`
                            // with its matching `x3.g_2` setter.
                            val columnPolicy = i1.u_2.a(i1.j_2.c, start, composer, 0)
                            val keyHash = composer.T.hashCode()
                            val locals = composer.l()
                            val columnModifier = x2.a_2.c(composer, fillMaxSize)
                            val nodeFactory = x3.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            val setPolicy = x3.g_2.f
                            g2.s_2.K(composer, columnPolicy, setPolicy)
                            val setLocals = x3.g_2.e
                            g2.s_2.K(composer, locals, setLocals)
                            val setKeyHash = x3.g_2.g
                            g2.s_2.K(composer, keyHash, setKeyHash)
                            val applyKeyHash = x3.g_2.h
                            g2.s_2.G(composer, applyKeyHash)
                            val setModifier = x3.g_2.d
                            g2.s_2.K(composer, columnModifier, setModifier)
                            // Full-width header row that holds the line/size summary and, for
                            // large content, a warning hint.
                            val headerModifier = i1.d_2.z(i1.c2_2.c(modifier, 1.0f), 12f, 6)
                            val centerVertically = x2.b_2.b0
                            val rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48)
                            val rowKeyHash = composer.T.hashCode()
                            val rowLocals = composer.l()
                            val rowModifier = x2.a_2.c(composer, headerModifier)
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            g2.s_2.K(composer, rowPolicy, setPolicy)
                            g2.s_2.K(composer, rowLocals, setLocals)
                            // Same key-hash and apply steps as the separate `K` and `G` calls
                            // above, with the same two setters, done in one call for the row.
                            j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                            g2.s_2.K(composer, rowModifier, setModifier)
                            val content = state.content
                            // Line count and file size summary
                            val summary = I18n.format(
                                "{0} \u884c \u00b7 {1}",
                                state.lines.size,
                                Widgets.formatSize(content.length),
                            )
                            val fontSize = u4.a_2.e(12)
                            val textColor = colors.secondaryText
                            if (!(1.0f > 0.0)) {
                                j1.a_2.a("invalid weight; must be greater than zero")
                            }
                            // The summary gets a weight of 1.0f, so it takes the free width of the
                            // row and any hint is placed after it.
                            c2.ua_2.b(
                                summary, i1.f1_2(1.0f, true), textColor, fontSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262120,
                            )
                            // The hint appears only when the content is longer than 400000
                            // characters; at exactly 400000 the else path runs, which opens an
                            // empty group under another key so both paths are closed by the same
                            // `composer.p(false)`.
                            if (content.length > 400000) {
                                composer.b0(1461299618)
                                Widgets.hint(
                                    I18n.translate("\u8fc7\u5927\uff0c\u4ec5\u663e\u793a\u524d 400KB"),
                                    colors.warning, null, composer, 0, 4,
                                )
                            } else {
                                composer.b0(-1944315578)
                            }
                            // The `p(false)` closes the hint group opened by `b0`, and the
                            // `p(true)` closes the header row node opened by `f0`; the divider and
                            // the code view that follow belong to the outer column.
                            composer.p(false)
                            composer.p(true)
                            Widgets.divider(0, 1, composer, null)
                            val lines = state.lines
                            val codeWrap = Session.codeWrap
                            // A null code theme is allowed and passed through to CodeView as is.
                            val codeTheme = firstState.value as CodeTheme?
                            val changedArgs = composer.h(context) or composer.f(owner) or composer.f(repo) or
                                composer.f(ref) or composer.f(path)
                            var onLineAction = composer.O()
                            // The stored line action is reused unless one of its five inputs
                            // changed, or the stored value is still the `g2.m_2.a` marker on the
                            // first pass.
                            if (changedArgs || onLineAction === empty) {
                                val action = com.pelbevex.ui.ContentBuilder(context, owner, repo, ref, path)
                                composer.m0(action)
                                onLineAction = action
                            }
                            // Lines are taken from `state.lines`, and wrapping follows the global
                            // `Session.codeWrap` setting.
                            CodeView.show(
                                lines, codeWrap, null, codeTheme, onLineAction as (Any?) -> Unit, composer, 0, 4,
                            )
                            composer.p(true)
                            composer.p(false)
                        }
                        is GitHubFileState -> {
                            composer.b0(-591435444)
                            // When the show-source toggle (`secondState`, from the `showSource`
                            // argument) is on, the raw source is taken from
                            // `viewModel.sourceState`, not from `state.content`, and there are
                            // three outcomes: source present, error, or still loading.
                            if (secondState.value as Boolean) {
                                // Show the file as source instead of rendered markdown
                                composer.b0(-1154626819)
                                // The source is shown with no theme and no line action, unlike the
                                // plain-text view.
                                val source = viewModel.sourceState.value as zb.j_2?
                                if (source != null) {
                                    composer.b0(-591432274)
                                    CodeView.show(
                                        source.S as List<*>?, Session.codeWrap, null, null, null, composer, 0, 28,
                                    )
                                    composer.p(false)
                                } else if (viewModel.error() != null) {
                                    val message = j6.e0_2.f(-591429543, composer, viewModel)
                                    val changedViewModel = composer.h(viewModel)
                                    var onRetry = composer.O()
                                    if (changedViewModel || onRetry === empty) {
                                        // The retry action is rebuilt only when the view model
                                        // changes.
                                        onRetry = ViewModelAction(viewModel, 19)
                                        composer.m0(onRetry)
                                    }
                                    Widgets.error(message, null, null, null, onRetry as () -> Unit, composer, 0, 14)
                                    composer.p(false)
                                } else {
                                    composer.b0(-591426157)
                                    Widgets.loading(0, 1, composer, null)
                                    composer.p(false)
                                }
                                composer.p(false)
                            } else {
                                composer.b0(-1154276891)
                                // Scrollable column that wraps the rendered markdown.
                                val scrollModifier = i1.d_2.C(
                                    c1.p_2.u(i1.c2_2.c, c1.p_2.t(composer), true, true), 0.0f, 12f, 0.0f, 0.0f, 13,
                                )
                                val columnPolicy = i1.u_2.a(i1.j_2.c, start, composer, 0)
                                val keyHash = composer.T.hashCode()
                                val locals = composer.l()
                                val columnModifier = x2.a_2.c(composer, scrollModifier)
                                val nodeFactory = x3.g_2.b
                                composer.f0()
                                if (composer.S) {
                                    composer.k(nodeFactory)
                                } else {
                                    composer.p0()
                                }
                                g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                                g2.s_2.K(composer, locals, x3.g_2.e)
                                g2.s_2.K(composer, keyHash, x3.g_2.g)
                                g2.s_2.G(composer, x3.g_2.h)
                                g2.s_2.K(composer, columnModifier, x3.g_2.d)
                                val markdown = state.content
                                // A null `ref` falls back to "HEAD". Only the markdown link base
                                // uses `ref`; the download button uses the separate `downloadRef`.
                                val branch = ref ?: "HEAD"
                                val directory = path!!.substringBeforeLast('/', "")
                                val prefix = if (directory.isNotEmpty()) directory + "/" else ""
                                // Relative links resolve against the file's directory on GitHub
                                MarkdownView.show(
                                    markdown, null, "https://github.com/$owner/$repo/blob/$branch/$prefix",
                                    null, null, false, composer, 0, 58,
                                )
                                composer.p(true)
                                composer.p(false)
                            }
                            composer.p(false)
                        }
                        LoadingFileState -> {
                            composer.b0(-591412397)
                            // The loading label is the one passed to the file-viewer constructor
                            // and stored in `second`.
                            Indicators.progress(loadingLabel, i1.c2_2.c, composer, 48)
                            composer.p(false)
                        }
                        BinaryFileState -> {
                            composer.b0(-591409433)
                            // Scrollable column holding the "no preview" empty state and a
                            // download button below it.
                            val scrollModifier = c1.p_2.u(i1.c2_2.c, c1.p_2.t(composer), true, true)
                            val columnPolicy = i1.u_2.a(i1.j_2.c, start, composer, 0)
                            val keyHash = composer.T.hashCode()
                            val locals = composer.l()
                            val columnModifier = x2.a_2.c(composer, scrollModifier)
                            val nodeFactory = x3.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            g2.s_2.K(composer, columnPolicy, x3.g_2.f)
                            g2.s_2.K(composer, locals, x3.g_2.e)
                            g2.s_2.K(composer, keyHash, x3.g_2.g)
                            g2.s_2.G(composer, x3.g_2.h)
                            g2.s_2.K(composer, columnModifier, x3.g_2.d)
                            Widgets.emptyState(
                                I18n.translate("\u4e8c\u8fdb\u5236\u6587\u4ef6\uff0c\u65e0\u6cd5\u9884\u89c8"),
                                com.pelbevex.R.drawable.oc_file, null, null, null, composer, 0, 28,
                            )
                            val downloadLabel = I18n.translate("\u4e0b\u8f7d\u5230\u672c\u673a")
                            val buttonModifier = i1.c2_2.c(i1.d_2.A(modifier, 32f, 0.0f, 2), 1.0f)
                            val icon: Int? = com.pelbevex.R.drawable.oc_download
                            // The download action depends on context, owner, repo, `downloadRef`,
                            // path, the option flag and the download name; any change among these
                            // builds a new PageAction, while the button reuses the stored one
                            // otherwise.
                            val changedArgs = composer.h(context) or composer.f(owner) or composer.f(repo) or
                                composer.f(downloadRef) or composer.f(path)
                            val option = secondFlag
                            val changedAll = changedArgs or composer.g(option) or composer.f(downloadName)
                            var onDownload = composer.O()
                            if (changedAll || onDownload === empty) {
                                onDownload = PageAction(context, owner, repo, downloadRef, path, option, downloadName, 1)
                                composer.m0(onDownload)
                            }
                            // `firstFlag` (the `downloading` argument) goes straight to the button
                            // and is not part of the rebuild check, so toggling it updates the
                            // button without replacing the action.
                            Widgets.primaryButton(
                                downloadLabel, buttonModifier, false, false, firstFlag, icon, null, null,
                                onDownload as () -> Unit, composer, 48, 204,
                            )
                            composer.p(true)
                            composer.p(false)
                        }
                    }
                } else {
                    // Reached when `composer.R` returns false; no content is emitted for this
                    // pass.
                    composer.U()
                }
                Unit
            }
            // Toolbar for the notification list; `p1` is ignored and the skip test uses mask 0x11
            // against 16, unlike the 0x13/18 test in the file branch.
            1 -> {
                val notifications = first as ArrayList<*>
                val viewModel = second as NotificationsViewModel<*>?
                val selectedIds = third as v2.t_2
                val listState = fourth as NotificationListState
                // Ids still being processed; while any are present, selection actions and mark-all
                // stay disabled.
                val pending = listState.pendingIds
                val actions = fifth as NotificationActions?
                val targets = sixth as ArrayList<*>?
                val colors = seventh as ThemeColors
                val confirmAction = eighth as g2.e1_2
                val markAllDialog = ninth as g2.e1_2
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val selectionMode = firstState
                    val selecting = selectionMode.value as Boolean
                    val busy = firstFlag
                    val empty = g2.m_2.a
                    // Three toolbars: selection mode shows bulk actions and an overflow menu,
                    // `hideActions` (`secondFlag`) shows nothing, and otherwise the grouping
                    // toggle and mark-all are shown.
                    if (selecting) {
                        composer.b0(268844641)
                        // "Deselect all" only when every notification is already selected
                        val selectLabel = if (notifications.isEmpty() ||
                            !notifications.all { selectedIds.contains((it as Notification).id) }
                        ) {
                            "\u5168\u9009"
                        } else {
                            "\u53d6\u6d88\u5168\u9009"
                        }
                        // The empty check is needed because `all` returns true on an empty list,
                        // which would otherwise pick the second label with nothing to deselect.
                        val selectText = I18n.translate(selectLabel)
                        val changedList = composer.h(notifications) or composer.h(viewModel)
                        val changedSelect = changedList or composer.h(context)
                        var onSelectAll = composer.O()
                        if (changedSelect || onSelectAll === empty) {
                            // The select-all action is rebuilt when the list, view model or
                            // context changes; `selectedIds` is not part of the check.
                            val action = a1.m0_2(notifications, selectedIds, viewModel, context, 16)
                            composer.m0(action)
                            onSelectAll = action
                        }
                        Widgets.textAction(selectText, 0L, onSelectAll as () -> Unit, composer, 0, 2)
                        // For example 3 selected ids, not busy and no pending ids give true; any
                        // pending id, a busy flag or an empty selection gives false, which
                        // disables both icon actions.
                        val canAct = !selectedIds.isEmpty() && !busy && pending.isEmpty()
                        val changedMark = composer.f(listState) or composer.h(context) or composer.h(actions) or
                            composer.h(targets) or composer.f(selectionMode)
                        var onMarkRead = composer.O()
                        if (changedMark || onMarkRead === empty) {
                            // The icon version of mark-read does not take `canAct`; it is kept
                            // from running by the enabled flag passed to `iconAction`.
                            val action = ActionTask(targets, selectedIds, listState, actions, context, selectionMode, 5)
                            composer.m0(action)
                            onMarkRead = action
                        }
                        Widgets.iconAction(
                            com.pelbevex.R.drawable.oc_eye, onMarkRead as () -> Unit, 0L, canAct,
                            I18n.translate("\u6807\u4e3a\u5df2\u8bfb"), composer, 0, 4,
                        )
                        // Built only once, because the check compares only against the empty
                        // marker; `confirmAction` comes from the `eighth` slot and is fixed for
                        // the life of the stored lambda.
                        var onDone = composer.O()
                        if (onDone === empty) {
                            onDone = StateLambda(confirmAction, 13)
                            composer.m0(onDone)
                        }
                        Widgets.iconAction(
                            com.pelbevex.R.drawable.oc_check, onDone as () -> Unit, 0L, canAct,
                            I18n.translate("\u5b8c\u6210"), composer, 48, 4,
                        )
                        val markReadText = I18n.translate("\u6807\u4e3a\u5df2\u8bfb")
                        // The menu items cannot be disabled through the icon's enabled flag, so
                        // their actions take `canAct` as an argument, and `canAct` is part of
                        // every menu rebuild check.
                        val changedMenuMark = composer.g(canAct) or composer.f(listState) or composer.h(context) or
                            composer.h(actions) or composer.h(targets) or composer.f(selectionMode)
                        var onMenuMarkRead = composer.O()
                        if (changedMenuMark || onMenuMarkRead === empty) {
                            val action = PageAction(canAct, targets, selectedIds, listState, actions, context, selectionMode)
                            composer.m0(action)
                            onMenuMarkRead = action
                        }
                        val markReadItem = MenuItem(markReadText, false, onMenuMarkRead as () -> Unit)
                        val doneText = I18n.translate("\u5b8c\u6210")
                        val changedDone = composer.g(canAct)
                        var onMenuDone = composer.O()
                        if (changedDone || onMenuDone === empty) {
                            // "Done" and "ignore" both write through the same `confirmAction`
                            // state and differ only in the trailing code, 1 or 2.
                            onMenuDone = GuardedStateLambda(canAct, confirmAction, 1)
                            composer.m0(onMenuDone)
                        }
                        val doneItem = MenuItem(doneText, false, onMenuDone as () -> Unit)
                        val markUnreadText = I18n.translate("\u6807\u4e3a\u672a\u8bfb\uff08\u4ec5\u672c\u673a\uff09")
                        val changedUnread = composer.g(canAct) or composer.h(targets) or composer.f(listState) or
                            composer.h(context) or composer.f(selectionMode)
                        var onMarkUnread = composer.O()
                        if (changedUnread || onMarkUnread === empty) {
                            // The casts require `targets` to be a non-null ArrayList in selection
                            // mode, `selectedIds` to be a SnapshotStateList and `selectionMode` a
                            // MutableState; a null `targets` fails the cast here.
                            val action = MarkUnreadAction(
                                canAct, targets as ArrayList<Notification>, context, selectedIds as SnapshotStateList<String>, listState,
                                selectionMode as MutableState<Boolean>,
                            )
                            composer.m0(action)
                            onMarkUnread = action
                        }
                        val markUnreadItem = MenuItem(markUnreadText, false, onMarkUnread as () -> Unit)
                        val ignoreText = I18n.translate("\u5ffd\u7565\u6240\u9009\u7ebf\u7a0b")
                        val changedIgnore = composer.g(canAct)
                        var onIgnore = composer.O()
                        if (changedIgnore || onIgnore === empty) {
                            onIgnore = GuardedStateLambda(canAct, confirmAction, 2)
                            composer.m0(onIgnore)
                        }
                        // The ignore item is the only menu entry built with `true` as its second
                        // MenuItem argument.
                        val ignoreItem = MenuItem(ignoreText, true, onIgnore as () -> Unit)
                        val cancelText = I18n.translate("\u53d6\u6d88")
                        val changedCancel = composer.f(selectionMode)
                        var onCancel = composer.O()
                        if (changedCancel || onCancel === empty) {
                            // Cancel depends only on the selection-mode state and clears through
                            // the same `selectedIds` list used by the other actions.
                            onCancel = SelectionLambda(selectedIds as SnapshotStateList<String>, selectionMode as MutableState<Boolean>, 1)
                            composer.m0(onCancel)
                        }
                        val cancelItem = MenuItem(cancelText, false, onCancel as () -> Unit)
                        // The menu order is mark read, done, mark unread, ignore, cancel.
                        OverflowMenu.show(
                            listOf(markReadItem, doneItem, markUnreadItem, ignoreItem, cancelItem), 0L, composer, 0, 2,
                        )
                        composer.p(false)
                    } else if (secondFlag) {
                        // An empty group, so this path still emits a matching `b0`/`p(false)`
                        // pair.
                        composer.b0(1394221494)
                        composer.p(false)
                    } else {
                        composer.b0(271239453)
                        val groupByRepo = secondState
                        val changedGroup = composer.f(groupByRepo)
                        var onToggleGroup = composer.O()
                        if (changedGroup || onToggleGroup === empty) {
                            // The toggle is rebuilt when the grouping state changes; the icon tint
                            // and its label both read the same state, using the accent color while
                            // grouping is on.
                            onToggleGroup = StateLambda(groupByRepo, 14)
                            composer.m0(onToggleGroup)
                        }
                        Widgets.iconAction(
                            com.pelbevex.R.drawable.oc_repo, onToggleGroup as () -> Unit,
                            if (groupByRepo.value as Boolean) colors.accent else colors.iconTint, false,
                            I18n.translate(
                                if (groupByRepo.value as Boolean) {
                                    "\u53d6\u6d88\u6309\u4ed3\u5e93\u5206\u7ec4"
                                } else {
                                    "\u6309\u4ed3\u5e93\u5206\u7ec4"
                                },
                            ),
                            composer, 0, 8,
                        )
                        // Built only once, as with "done"; mark-all is enabled only when not busy
                        // and both `pendingIds` and `queuedIds` are empty.
                        var onMarkAll = composer.O()
                        if (onMarkAll === empty) {
                            onMarkAll = StateLambda(markAllDialog, 15)
                            composer.m0(onMarkAll)
                        }
                        Widgets.iconAction(
                            com.pelbevex.R.drawable.oc_checklist, onMarkAll as () -> Unit, 0L,
                            !busy && pending.isEmpty() && listState.queuedIds.isEmpty(),
                            I18n.translate("\u5168\u90e8\u6807\u4e3a\u5df2\u8bfb"), composer, 48, 4,
                        )
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                Unit
            }
            else -> {
                val items = first as List<Any?>
                val field = second as ProjectField?
                val project = third as ProjectDetail
                val onItemClick = fourth as (Any?) -> Unit
                val viewModel = fifth as ProjectViewModel
                val rows = sixth as List<ProjectItem>
                val itemsState = eighth as Loader<*>
                val ninthState = ninth as g2.e1_2
                // In this kind `seventh` and `ninth` hold states, not colors and a dialog state.
                val seventhState = seventh as g2.e1_2
                val composer = p2 as g2.i0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val grouped = firstFlag
                    val readOnly = secondFlag
                    val expandedState = firstState
                    val otherState = secondState
                    val empty = g2.m_2.a
                    // Grouped mode lays out `items` in a padded, spaced column; otherwise `rows`
                    // go into a scrolled list that is driven by `itemsState`.
                    if (grouped) {
                        composer.b0(-1923316356)
                        val fillMaxSize = i1.c2_2.c
                        val horizontal = 16f
                        val vertical = 12f
                        // 16 horizontal and 12 vertical padding, with 12 spacing between groups.
                        val padding = i1.s1_2(horizontal, vertical, horizontal, vertical)
                        val spacing = i1.j_2.g(vertical)
                        val changedArgs = composer.h(items) or composer.h(field) or composer.h(project) or
                            composer.g(readOnly) or composer.h(context) or composer.f(onItemClick) or
                            composer.h(viewModel)
                        var content = composer.O()
                        if (changedArgs || content === empty) {
                            // `field!!` makes a non-null field a precondition of grouped mode
                            // only; list mode passes it as nullable.
                            val groups = GroupedItemsContent(
                                items, field!!, project, readOnly, expandedState, onItemClick, viewModel, context,
                                otherState, ninthState, seventhState,
                            )
                            composer.m0(groups)
                            content = groups
                        }
                        k2.a_2.c(fillMaxSize, null, padding, spacing, null, null, false, null,
                            content as (Any?) -> Unit, composer, 24966)
                        composer.p(false)
                    } else {
                        composer.b0(-1922633705)
                        // The scroll state is part of the rebuild check below, so a new scroll
                        // state also produces new list content.
                        val listScrollState = k1.y_2.a(composer)
                        val fillMaxSize = i1.c2_2.c
                        val padding = i1.d_2.g(0.0f, 12f, 0.0f, 24f, 5)
                        val changedArgs = composer.h(rows) or composer.h(project) or composer.h(field) or
                            composer.g(readOnly) or composer.h(context) or composer.f(onItemClick) or
                            composer.h(viewModel) or composer.h(itemsState) or composer.f(listScrollState)
                        var content = composer.O()
                        if (changedArgs || content === empty) {
                            // `expandedState` must be a MutableState<Boolean> here; in grouped
                            // mode it is passed as is.
                            val list = ItemListContent(
                                rows, itemsState, listScrollState, readOnly, project, field, onItemClick, viewModel,
                                context, otherState, ninthState, seventhState, expandedState as MutableState<Boolean>,
                            )
                            composer.m0(list)
                            content = list
                        }
                        k2.a_2.b(fillMaxSize, listScrollState, padding, null, null, null, false, null,
                            content as (Any?) -> Unit, composer, 390, 504)
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }

    /**
     * File viewer: the code theme and show-source states go to `firstState` and `secondState`, the
     * downloading flag and download option go to `firstFlag` and `secondFlag`, and `ref` (`fifth`)
     * is kept apart from `downloadRef` (`eighth`).
     */
    constructor(
        viewModel: FileViewModel,
        loadingLabel: String,
        context: Context,
        owner: String,
        repo: String,
        ref: String?,
        path: String,
        colors: ThemeColors,
        codeTheme: g2.e1_2,
        showSource: g2.e1_2,
        downloading: Boolean,
        downloadRef: String?,
        downloadOption: Boolean,
        downloadName: String?,
    ) {
        kind = 0
        first = viewModel
        second = loadingLabel
        this.context = context
        third = owner
        fourth = repo
        fifth = ref
        sixth = path
        seventh = colors
        firstState = codeTheme
        secondState = showSource
        firstFlag = downloading
        eighth = downloadRef
        secondFlag = downloadOption
        ninth = downloadName
    }

    /**
     * Project list: `seventhState` and `ninthState` go to the slots of matching names, and the
     * nullable parameters are cast to non-null types in `invoke`, as noted there.
     */
    constructor(
        grouped: Boolean,
        items: List<*>?,
        field: ProjectField?,
        project: ProjectDetail?,
        readOnly: Boolean,
        context: Context,
        onItemClick: ((Any?) -> Unit)?,
        viewModel: ProjectViewModel?,
        rows: List<*>?,
        itemsState: Loader<*>?,
        expandedState: g2.e1_2,
        otherState: g2.e1_2,
        ninthState: g2.e1_2?,
        seventhState: g2.e1_2?,
    ) {
        kind = 2
        firstFlag = grouped
        first = items
        second = field
        third = project
        secondFlag = readOnly
        this.context = context
        fourth = onItemClick
        fifth = viewModel
        sixth = rows
        eighth = itemsState
        firstState = expandedState
        secondState = otherState
        ninth = ninthState
        seventh = seventhState
    }
}
