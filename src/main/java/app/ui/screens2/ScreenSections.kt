/*
 * Builds Compose content for many screen sections behind one Function3. Each instance captures
 * four values and an id, and invoke dispatches on the id to a block that casts those values to the
 * types that block expects. A caller must pair each id with values of matching types, or the cast
 * throws when the block runs. In every block p2 is the Composer and p3 the change flags, while p1
 * carries a scope, padding, item or modifier. Callbacks live in remembered slots and are rebuilt
 * only when their inputs change. Groups and nodes are opened and closed in strict nesting order
 * within each call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens2

import actions.QuadAction
import android.content.Context
import android.content.SharedPreferences
import com.pelbevex.R
import com.pelbevex.data.BlameRange
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.Checks
import com.pelbevex.data.Gist
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.OrgMembership
import com.pelbevex.data.ProjectErrorKind
import com.pelbevex.data.ProjectErrors
import com.pelbevex.data.ProjectOwnerKind
import com.pelbevex.data.Pull
import com.pelbevex.data.Repo
import com.pelbevex.data.Review
import com.pelbevex.data.ThreadAccess
import com.pelbevex.data.Traffic
import com.pelbevex.data.TrafficPoint
import com.pelbevex.data.User
import composables.LambdaCache
import draw.DrawModifiers
import effects.SuspendBlock
import font.Families
import font.Weights
import foundation.Modifiers
import androidx.compose.ui.graphics.Color as ColorValue
import graphics.Shapes
import app.i18n.Strings
import input.FieldValue
import input.OffsetMapper
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import layout.Paddings
import layout.RowPolicies
import layout.Sizes
import layout.WeightElement
import layoutchecks.LayoutRequirements
import lazylist.LazyLists
import app.ui2.ActionLambda as ItemsBuilder
import magnifier.MagnifierState
import app.ui.ActionInvoker
import app.ui.IntStateUpdater
import material.MenuItems
import app.ui.ScreenLambda
import material.SearchTrailing
import material.Texts
import node.NodeSetters
import outlined.NodeUpdates
import pages.PageContent
import platform.PlatformLocals
import platform.WindowInfoImpl
import platform.focused
import preconditions.Requirements
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState as IntState
import androidx.compose.runtime.MutableIntState as IntStateImpl
import runtime.MutableState
import runtime.SlotMarkers
import runtime.Updaters
import screens.BranchSelectAction
import screens.ChecksSummary
import screens.ClearAction
import app.ui4.SwitchAction as ExportAction
import app.ui4.IssueBundle
import screens.IssueHeaders
import screens.ItemKeys
import screens.ListCallback
import app.ui4.ButtonRows as LogFilters
import app.ui4.InvolvementListLambda as LogItemsBuilder
import screens.MemberRows
import screens.NavigateAction
import app.ui4.OrgMembershipAction
import app.ui4.ProfileState
import screens.ProjectRowContent
import screens.RemoveMemberAction
import screens.ScreenParts
import screens.SearchListUi
import app.ui4.SearchStateAction
import app.ui4.SearchStateSetter
import screens.StarListPanel
import screens.StateResetAction
import app.ui4.StateSetter
import androidx.compose.foundation.lazy.LazyListState as ListState
import selection.SelectionManager
import sorting.Comparators
import app.nav.Api2 as AccountStore
import app.nav.NavigationController
import app.nav.AnyPagedSource as SuspendTask
import com.pelbevex.ui.ContentBuilder as ContentLambda
import app.nav.TaskRunner
import kotlinx.coroutines.CoroutineScope as MoveAction
import text.TextSpan
import app.theme.ThemeColors
import app.theme.AppTheme as ThemeLocals
import ui.Alignments
import ui.BlankModifier
import ui.Materializer
import androidx.compose.ui.Modifier as UiModifier
import units.TextUnits
import widgets.CheckTrailing
import app.ui3.IssueUiUtils as CommonUi
import widgets.DropdownLabel
import app.ui3.FormControls
import widgets.Headings
import widgets.IndexedSelect
import app.ui3.MenuAction as MenuEntry
import widgets.MenuLabel
import widgets.PreferenceToggle
import app.ui4.RetryAction as ReloadAction
import app.ui3.RepoNavigationAction
import app.ui4.RetryAction
import widgets.SortOptionAction
import widgets.SortOptionLabel
import app.ui3.UiParts
import app.ui3.UserNavigationAction
import runtime.*

@Suppress("UNCHECKED_CAST")
class ScreenSections(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val id: Int
) : Function3<Any?, Any?, Any?, Any> {

    // Always produces id 0, so invoke runs the label block. labelContent lands in first, style in
    // second, content in third and onClick in fourth.
    constructor(
        labelContent: Function2<*, *, *>,
        style: LabelStyle,
        content: Function3<*, *, *, *>,
        onClick: Function0<*>
    ) : this(labelContent, style, content, onClick, 0)

    // Emits a card with 16 horizontal padding. Its body is a ScreenLambda over the profile, task,
    // navigator and login, cached by LambdaCache under a fixed key so later passes reuse the same
    // lambda. p1 is not read.
    private fun renderLabelItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val profile = first as ProfileState
        val task = second as TaskRunner<*>
        val navigator = third as NavigationController
        val login = fourth as String
        val composer = p2 as Composer
        val flags = p3 as Int
        // Bit 0 of flags forces execution. Bit 4 set with bit 0 clear means the caller marks the
        // captured inputs as unchanged, so shouldExecute may return false. Flags 16 gives (16 and
        // 0x11) == 16 and may skip, while 0 or 17 always runs.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            CommonUi.card(
                Paddings.paddingSymmetric(BlankModifier.shared, 16f, 0f, 2),
                LambdaCache.remember(-579574303, ScreenLambda(profile, task, navigator, login, 11), composer),
                composer, 54, 0
            )
        } else {
            // On a skip the group's stored slots and nodes are kept as they were. Nothing may be
            // emitted on this path, or the slot layout would no longer line up.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws a search bar, a sort row and a star-list panel in one column. The search state comes
    // from SearchListUi under a key built from listKey, and every search callback writes back into
    // that state. The items come from task.data, are filtered through the search state and are
    // handed to StarListPanel together with the unfiltered count, the task error and the
    // navigation, dismiss and retry callbacks.
    private fun renderHomeListsSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val listKey = first as String
        val task = second as TaskRunner<*>
        val navigator = third as NavigationController
        val dialog = fourth as MutableState
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            // The key contains listKey, so each list keeps its own search text, sort and
            // direction. For example, listKey "abc" gives "home-lists:abc".
            val search = SearchListUi.rememberState("home-lists:" + listKey, composer)
            val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
            // compoundKeyHash identifies this position in the composition. It is pushed onto the
            // node through setKeyHash below.
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val base = BlankModifier.shared
            val materialized = Materializer.materialize(composer, base)
            val create = NodeSetters.create
            // Opens a reusable layout node. On the first pass (inserting) a new node is made with
            // create, and on later passes the node already at this position is reused. The
            // following Updaters calls set its measure policy, locals, key hash and modifier
            // before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, locals, NodeSetters.setLocals)
            Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val query = search.primaryText.value as String
            val secondary = search.secondaryText.value as String
            // Each changed call reads and replaces the next slot. That is why every callback below
            // makes its own changed(search) call just before its rememberedValue. Merging these
            // calls would shift every later slot.
            val queryChanged = composer.changed(search)
            // rememberedValue returns SlotMarkers.empty on the first pass. The setter is then
            // built once and reused until search changes, so searchBar receives the same instance
            // on each pass.
            var onQuery = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (queryChanged || onQuery === empty) {
                onQuery = SearchStateSetter(search, 2)
                composer.updateRememberedValue(onQuery)
            }
            val toggleChanged = composer.changed(search)
            var onToggle = composer.rememberedValue()
            if (toggleChanged || onToggle === empty) {
                onToggle = SearchStateAction(search, 4)
                composer.updateRememberedValue(onToggle)
            }
            val clearChanged = composer.changed(search)
            var onClear = composer.rememberedValue()
            if (clearChanged || onClear === empty) {
                onClear = SearchStateAction(search, 5)
                composer.updateRememberedValue(onClear)
            }
            // The bar fills the width and has 12 horizontal padding. Both translated strings are
            // passed as fixed arguments after the three callbacks.
            SearchListUi.searchBar(
                query, secondary, onQuery as (Any?) -> Unit, onToggle as () -> Unit, onClear as () -> Unit,
                Strings.tr("\u641c\u7d22 Star \u5217\u8868"),
                Strings.tr("\u540d\u79f0\u6216\u63cf\u8ff0"),
                Paddings.paddingSymmetric(Sizes.fillWidth(base, 1.0f), 12f, 0f, 2), composer, 12582912
            )
            // The sort row shows the saved index and direction from the search state. onSort and
            // onDirection write the user's choice back into that state.
            val options = SearchListUi.sortOptions
            val sortIndex = search.sortIndex.intValue
            val ascending = search.ascending()
            val sortChanged = composer.changed(search)
            var onSort = composer.rememberedValue()
            if (sortChanged || onSort === empty) {
                onSort = SearchStateSetter(search, 3)
                composer.updateRememberedValue(onSort)
            }
            val directionChanged = composer.changed(search)
            var onDirection = composer.rememberedValue()
            if (directionChanged || onDirection === empty) {
                onDirection = SearchStateAction(search, 6)
                composer.updateRememberedValue(onDirection)
            }
            SearchListUi.sortRow(
                options, sortIndex, ascending, onSort as (Any?) -> Unit, onDirection as () -> Unit,
                null, false, composer, 0, 96
            )
            // filtered holds the items that pass the search and total holds the unfiltered count.
            // With 10 items loaded and 3 matching, filtered has 3 entries and total is 10. Before
            // any data arrives, filtered is null and total is 0.
            val items = task.data.value as List<*>?
            val filtered = if (items != null) search.filtered(items) else null
            val allItems = task.data.value as List<*>?
            val total = allItems?.size ?: 0
            val error = task.error()
            // Both navigation callbacks capture navigator and listKey, so a change to either
            // rebuilds them. The non-short-circuit or evaluates both changed calls, so each one
            // still consumes its slot when the first is already true.
            val openChanged = composer.changedInstance(navigator) or composer.changed(listKey)
            var onOpen = composer.rememberedValue()
            if (openChanged || onOpen === empty) {
                onOpen = ListCallback(2, listKey, navigator)
                composer.updateRememberedValue(onOpen)
            }
            val navigateChanged = composer.changedInstance(navigator) or composer.changed(listKey)
            var onNavigate = composer.rememberedValue()
            if (navigateChanged || onNavigate === empty) {
                onNavigate = NavigateAction(navigator, listKey, 5)
                composer.updateRememberedValue(onNavigate)
            }
            // No input is compared here. The callback is built once with the first dialog state
            // and kept for as long as this slot lives.
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = ClearAction(dialog, 28)
                composer.updateRememberedValue(onDismiss)
            }
            // changedInstance compares by reference, so only a different TaskRunner object
            // rebuilds the retry callback.
            val retryChanged = composer.changedInstance(task)
            var onRetry = composer.rememberedValue()
            if (retryChanged || onRetry === empty) {
                onRetry = RetryAction(task, 21)
                composer.updateRememberedValue(onRetry)
            }
            StarListPanel.panel(
                filtered, total, error, onOpen as (Any?) -> Unit, onNavigate as () -> Unit,
                onDismiss as () -> Unit, onRetry as () -> Unit, composer, 196608
            )
            // Closes the column node opened above. All of the search, sort and panel children must
            // be emitted before this call.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Emits one menu item per option, and every option must be a String or the cast throws. Slots
    // are matched by position in the loop, so the item at index i always reuses the label lambda
    // and the action stored for that position. Each action is rebuilt when onSelect or its index
    // changes, and it receives onSelect, the index and the expanded state.
    private fun renderDropdownItems(p1: Any?, p2: Any?, p3: Any?): Any {
        val options = first as List<*>
        val onSelect = second as (Any?) -> Unit
        val colors = third as ThemeColors
        val expanded = fourth as MutableState
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            options.forEachIndexed { index, option ->
                val label = option as String
                // Every iteration uses the same LambdaCache key. The cached label still stays per
                // item because each call sits at its own position in the slot table.
                val text = LambdaCache.remember(-38030823, DropdownLabel(label, colors, 8), composer)
                val changed = composer.changed(onSelect) or composer.changedInt(index)
                var action = composer.rememberedValue()
                if (changed || action === SlotMarkers.empty) {
                    action = IndexedSelect(onSelect, index, expanded, 1)
                    composer.updateRememberedValue(action)
                }
                MenuItems.item(text, action as () -> Unit, null, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Wraps the issue filters and the issue sort row in a column padded by the incoming
    // ContentPadding. Both rows write back to queryState through StateSetter instances built with
    // ids 17 and 18. Each setter is rebuilt only when queryState changes.
    private fun renderIssueQueryPad(p1: Any?, p2: Any?, p3: Any?): Any {
        val query = first as IssueQuery
        val queryState = second as MutableState
        val owner = third as String
        val repo = fourth as String
        val padding = p1 as ContentPadding
        val composer = p2 as Composer
        var flags = p3 as Int
        // Bits 1 to 3 describe p1. If they are 0, the caller did not know whether padding changed,
        // so composer.changed decides and records 4 for changed or 2 for same. The skip test then
        // needs bits 1 and 4 set and bit 0 clear. Flags 18 may skip, while 20 gives (20 and 0x13)
        // = 16 and runs.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val modifier = Paddings.paddingValues(BlankModifier.shared, padding)
            val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, modifier)
            val create = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, locals, NodeSetters.setLocals)
            Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val filterChanged = composer.changed(queryState)
            var onFilter = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (filterChanged || onFilter === empty) {
                onFilter = StateSetter(queryState, 17)
                composer.updateRememberedValue(onFilter)
            }
            ScreenParts.issueFilters(query, onFilter as (Any?) -> Unit, owner, repo, false, composer, 0, 16)
            val sortChanged = composer.changed(queryState)
            var onSort = composer.rememberedValue()
            if (sortChanged || onSort === empty) {
                onSort = StateSetter(queryState, 18)
                composer.updateRememberedValue(onSort)
            }
            ScreenParts.issueSortRow(query, onSort as (Any?) -> Unit, owner, repo, composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Builds the issue header with a per-user reviewer list and an optional edit callback. For a
    // pull request, the reviews are reduced to one state per reviewer, and requested reviewers are
    // then added with a null state. The edit callback is only supplied when access allows editing
    // metadata.
    private fun renderPullReviewers(p1: Any?, p2: Any?, p3: Any?): Any {
        val bundle = first as IssueBundle
        val listState = second as ListState
        val access = third as ThreadAccess
        val editDialog = fourth as MutableState
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val issue = bundle.issue
            val pull = bundle.pull
            var onEdit: ((Any?) -> Unit)? = null
            // Each pair holds the user and that user's latest counted review state. A null state
            // marks a requested reviewer.
            val reviewers: List<Pair<User, String?>>?
            if (pull != null) {
                // LinkedHashMap keeps the order in which each login first appeared. A later put
                // for the same login replaces the pair but keeps its original position.
                val latest = LinkedHashMap<String, Pair<User, String?>>()
                val submitted = ArrayList<Review>()
                // Pending reviews, reviews with no author and reviews written by the pull
                // request's own author are all dropped before sorting.
                for (review in bundle.reviews) {
                    val author = review.user
                    if (review.state != "PENDING" && author != null) {
                        if (author.login != pull.user?.login) {
                            submitted.add(review)
                        }
                    }
                }
                // Entries are processed in the order given by Comparators(3), so for each login
                // the last qualifying review in that order wins.
                for (review in submitted.sortedWith(Comparators(3))) {
                    val user = review.user!!
                    val previous = latest[user.login]?.second
                    // A comment does not replace an earlier approval or change request.
                    if (review.state == "COMMENTED" && previous != null && previous != "COMMENTED") {
                        continue
                    }
                    latest[user.login] = Pair(user, review.state)
                }
                // Requested reviewers are written last with a null state and override any review
                // state. For example, alice APPROVED and then COMMENTED keeps APPROVED. If alice
                // is also requested, her pair becomes (alice, null) in her original position.
                // carol, who is only requested, is appended as (carol, null).
                for (user in pull.requestedReviewers) {
                    latest[user.login] = Pair(user, null)
                }
                reviewers = latest.values.toList()
            } else {
                // When bundle.pull is null, reviewers is null rather than an empty list.
                reviewers = null
            }
            // Each branch opens a replace group with its own key, so the remembered onEdit slot
            // exists only while editMeta is true. Both branches are closed by the shared
            // end(false) below.
            if (access.editMeta) {
                composer.startReplaceGroup(-434194096)
                var cached = composer.rememberedValue()
                if (cached === SlotMarkers.empty) {
                    // No input is compared here. The setter is built once with the first
                    // editDialog state and kept while this group exists.
                    cached = StateSetter(editDialog, 14)
                    composer.updateRememberedValue(cached)
                }
                onEdit = cached as (Any?) -> Unit
            } else {
                composer.startReplaceGroup(-434170692)
            }
            composer.end(false)
            IssueHeaders.header(issue, reviewers, listState, onEdit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a menu sheet with three entries in a fixed order. The first is an ExportAction over
    // the filtered list, the second is an ExportAction over allLogs, and the third resets
    // confirmClear through StateResetAction. Only the third entry passes true as MenuEntry's
    // second argument.
    private fun renderExportMenu(p1: Any?, p2: Any?, p3: Any?): Any {
        val context = first as Context
        val filtered = second as ArrayList<*>
        val allLogs = third as List<*>
        val confirmClear = fourth as MutableState
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val exportFiltered = Strings.tr("\u5bfc\u51fa\u5f53\u524d\u7b5b\u9009")
            // changedInstance compares by reference. A new filtered list with the same content
            // still rebuilds the action, while the same list mutated in place does not.
            val filteredChanged = composer.changedInstance(context) or composer.changedInstance(filtered)
            var exportFilteredAction = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (filteredChanged || exportFilteredAction === empty) {
                exportFilteredAction = ExportAction(14, context, filtered)
                composer.updateRememberedValue(exportFilteredAction)
            }
            val filteredEntry = MenuEntry(exportFiltered, false, exportFilteredAction as () -> Unit)
            val exportAll = Strings.tr("\u5bfc\u51fa\u5168\u90e8\u65e5\u5fd7")
            val allChanged = composer.changedInstance(context) or composer.changedInstance(allLogs)
            var exportAllAction = composer.rememberedValue()
            if (allChanged || exportAllAction === empty) {
                exportAllAction = ExportAction(15, context, allLogs)
                composer.updateRememberedValue(exportAllAction)
            }
            val allEntry = MenuEntry(exportAll, false, exportAllAction as () -> Unit)
            val clearAll = Strings.tr("\u6e05\u9664\u5168\u90e8\u65e5\u5fd7")
            val clearChanged = composer.changed(confirmClear)
            var clearAction = composer.rememberedValue()
            if (clearChanged || clearAction === empty) {
                clearAction = StateResetAction(confirmClear, 18)
                composer.updateRememberedValue(clearAction)
            }
            // The 0L and the trailing ints are fixed arguments. The list order here is the order
            // the entries appear in the sheet.
            FormControls.menuSheet(
                listOf(filteredEntry, allEntry, MenuEntry(clearAll, true, clearAction as () -> Unit)),
                0L, composer, 0, 2
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws a full-size padded column with a level selector, a text search field and either an
    // empty state or a lazy list of logs. The level, search and selection states are read here and
    // written back through remembered setters. The logs list passed in is shown as given, with no
    // filtering in this method.
    private fun renderFilterSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val level = first as MutableState
        val search = second as MutableState
        val logs = third as ArrayList<*>
        val selected = fourth as MutableState
        val padding = p1 as ContentPadding
        val composer = p2 as Composer
        var flags = p3 as Int
        // Read before the flags check, so the lookup happens even when the body is skipped.
        val levels = LogFilters.levels
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val base = BlankModifier.shared
            val modifier = Paddings.paddingValues(base, padding).then(Sizes.fillWhole)
            val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, modifier)
            val create = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, locals, NodeSetters.setLocals)
            Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            // Each entry in levels is a pair of stored level key and shown label. The labels feed
            // the segmented control in list order.
            val labels = levels.map { (it as Pair<*, *>).second as String }
            val levelIndex = levels.indexOfFirst { (it as Pair<*, *>).first == level.value as String }
            // A stored level missing from levels falls back to segment 0. A value with no matching
            // pair gives indexOfFirst -1, which becomes 0.
            val selectedIndex = if (levelIndex < 0) 0 else levelIndex
            val levelChanged = composer.changed(level)
            var onLevel = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (levelChanged || onLevel === empty) {
                onLevel = StateSetter(level, 21)
                composer.updateRememberedValue(onLevel)
            }
            FormControls.segmented(labels, selectedIndex, null, false, onLevel as (Any?) -> Unit, composer, 0, 12)
            val searchText = search.value as String
            val searchChanged = composer.changed(search)
            var onSearch = composer.rememberedValue()
            if (searchChanged || onSearch === empty) {
                onSearch = StateSetter(search, 22)
                composer.updateRememberedValue(onSearch)
            }
            FormControls.textField(
                searchText, onSearch as (Any?) -> Unit, Strings.tr("\u7b5b\u9009\u65e5\u5fd7"),
                Paddings.paddingEach(Paddings.paddingSymmetric(base, 16f, 0f, 2), 0f, 0f, 0f, 8f, 7), false, 0, false,
                Strings.tr("\u641c\u7d22\u9519\u8bef\u3001\u8bf7\u6c42\u8def\u5f84\u6216\u6587\u4ef6\u540d"), null,
                null, null, null, false, composer, 3072, 0, 16240
            )
            // An empty logs list shows an empty state instead of the list. Each branch has its own
            // replace-group key, so their remembered slots never mix.
            if (logs.isEmpty()) {
                composer.startReplaceGroup(-600960503)
                // The message depends on whether the search text is blank. The text is read again
                // from search, not from searchText above, so it reflects the state's current
                // value.
                val message = Strings.tr(
                    if ((search.value as String).isBlank()) "\u6682\u65e0\u65e5\u5fd7"
                    else "\u6ca1\u6709\u5339\u914d\u7684\u65e5\u5fd7"
                )
                // With a blank search no action label is passed. With search text present, the
                // label is shown and onClear resets the search through StateResetAction.
                val actionLabel = if ((search.value as String).isBlank()) null else Strings.tr("\u6e05\u9664\u641c\u7d22")
                val clearChanged = composer.changed(search)
                var onClear = composer.rememberedValue()
                if (clearChanged || onClear === empty) {
                    onClear = StateResetAction(search, 17)
                    composer.updateRememberedValue(onClear)
                }
                CommonUi.emptyState(message, R.drawable.oc_log, null, actionLabel, onClear as () -> Unit, composer, 0, 4)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-600738047)
                val fill = Sizes.fillWhole
                val spacing = Arrangements.spacedBy(6f)
                val contentPadding = Paddings.valuesOf(0f, 0f, 0f, 24f, 7)
                // The row builder captures both logs and selected. A new logs object or a changed
                // selected state rebuilds it, while the same list mutated in place does not.
                val listChanged = composer.changedInstance(logs) or composer.changed(selected)
                var builder = composer.rememberedValue()
                if (listChanged || builder === empty) {
                    builder = LogItemsBuilder(logs, selected, 1)
                    composer.updateRememberedValue(builder)
                }
                LazyLists.column(
                    fill, null, contentPadding, spacing, null, null, false, null, builder as (Any?) -> Unit,
                    composer, 24966, 490
                )
                composer.end(false)
            }
            // Closes the column node, which must come after the replace group above has been
            // ended.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Shows either a full-screen scope error or a column with state tabs and a paged project list.
    // The choice is made from the paged source's error and items. Tab selection is held in the
    // IntState passed in, and rows navigate through ProjectRowContent.
    private fun renderProjectsSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val projects = first as SuspendTask
        val tab = second as IntState
        val kind = third as ProjectOwnerKind
        val navigator = fourth as NavigationController
        val padding = p1 as ContentPadding
        val composer = p2 as Composer
        var flags = p3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val error = projects.errorMessage
            val base = BlankModifier.shared
            val empty = SlotMarkers.empty
            // The error screen appears only when three things hold: an error message exists, no
            // items are loaded, and the message classifies as Scope or Forbidden. An error with
            // items already loaded, or an error of another kind, falls through to the normal list.
            if (error != null && projects.items.isEmpty() &&
                listOf(ProjectErrorKind.Scope, ProjectErrorKind.Forbidden).contains(ProjectErrors.ofMessage(error))
            ) {
                composer.startReplaceGroup(1643896638)
                val modifier = Paddings.paddingValues(base, padding).then(Sizes.fillWhole)
                val projectsChanged = composer.changedInstance(projects)
                var onReload = composer.rememberedValue()
                if (projectsChanged || onReload === empty) {
                    // The reload callback is keyed on the paged source's identity and is handed to
                    // the error view.
                    onReload = ReloadAction(projects, 5)
                    composer.updateRememberedValue(onReload)
                }
                ScreenParts.scopeError(error, modifier, onReload as () -> Unit, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1644040168)
                val modifier = Paddings.paddingValues(base, padding)
                val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Materializer.materialize(composer, modifier)
                val create = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                Updaters.set(composer, locals, NodeSetters.setLocals)
                Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                Updaters.init(composer, NodeSetters.applyKeyHash)
                Updaters.set(composer, materialized, NodeSetters.setModifier)
                // The three tab labels are translated on every pass. Their order must match the
                // index kept in tab.
                val tabs = listOf(
                    Strings.tr("\u5f00\u542f"), Strings.tr("\u5df2\u5173\u95ed"),
                    Strings.tr("\u5168\u90e8")
                )
                val selectedTab = (tab as IntStateImpl).intValue
                val tabChanged = composer.changed(tab)
                var onTab = composer.rememberedValue()
                if (tabChanged || onTab === empty) {
                    onTab = IntStateUpdater(tab, 14)
                    composer.updateRememberedValue(onTab)
                }
                // The tab's own IntState is both read for the selected segment and updated by
                // onTab. IntStateUpdater id 14 serves the tabs and id 15 serves the list's
                // callback below.
                FormControls.segmented(tabs, selectedTab, null, false, onTab as (Any?) -> Unit, composer, 0, 12)
                CommonUi.divider(0, 1, composer, null)
                // The empty text differs for a repository owner and for any other owner kind.
                val emptyText = Strings.tr(
                    if (kind == ProjectOwnerKind.Repo) "\u6b64\u4ed3\u5e93\u6ca1\u6709\u5173\u8054\u7684\u9879\u76ee"
                    else "\u6682\u65e0\u53ef\u89c1\u7684\u9879\u76ee"
                )
                val stateChanged = composer.changed(tab)
                var onState = composer.rememberedValue()
                if (stateChanged || onState === empty) {
                    onState = IntStateUpdater(tab, 15)
                    composer.updateRememberedValue(onState)
                }
                // No input is compared here, so one ItemKeys instance is created and reused on
                // every pass. This keeps the key function stable for the paged list.
                var itemKey = composer.rememberedValue()
                if (itemKey === empty) {
                    itemKey = ItemKeys(4)
                    composer.updateRememberedValue(itemKey)
                }
                // Row content is cached by LambdaCache with the navigator captured. The long run
                // of nulls and ints are fixed arguments to pagedList.
                CommonUi.pagedList(
                    projects, null, null, emptyText, R.drawable.oc_table, null, null, false, false, null, null,
                    false, onState as (Any?) -> Unit, null, itemKey as (Any?) -> Any?, null, null, null, null, null,
                    LambdaCache.remember(1149123852, ProjectRowContent(navigator, 2), composer),
                    composer, 0, 196608, 48, 2060262
                )
                // The column node must close before its enclosing replace group. Reversing these
                // two calls would break the group nesting.
                composer.end(true)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws a padded header column: the pull request title when loaded, the checks summary and a
    // short commit label in monospace. A divider is placed after the column.
    private fun renderPullTitleSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val task = first as TaskRunner<*>
        val checks = second as Checks
        val sha = third as String
        val colors = fourth as ThemeColors
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val base = BlankModifier.shared
            val modifier = Paddings.paddingAll(base, 16f)
            val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, modifier)
            val create = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, locals, NodeSetters.setLocals)
            Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val pull = task.data.value as Pull?
            val title: String? = pull?.title
            // Without a loaded pull or without a title, an empty group is still opened and closed.
            // This keeps this slot position occupied the same way on every pass.
            if (title == null) {
                composer.startReplaceGroup(324249496)
                composer.end(false)
            } else {
                composer.startReplaceGroup(324249497)
                Headings.title(title, null, 0L, TextUnits.sp(16), Weights.semiBold, 0, 0L, composer, 27648, 102)
                composer.end(false)
            }
            Paddings.spacer(composer, Sizes.height(base, 6f))
            ChecksSummary.render(checks, null, composer, 0, 2)
            Paddings.spacer(composer, Sizes.height(base, 4f))
            // take(7) keeps the first seven characters of the commit hash. A hash shorter than
            // seven characters is shown whole.
            val commitLabel = Strings.format("\u63d0\u4ea4 {0}", sha.take(7))
            val fontSize = TextUnits.sp(12)
            Texts.text(
                commitLabel, null, colors.textSecondary, fontSize, null, Families.monospace, 0L, null, 0L, 0, false,
                0, 0, null, composer, 24576, 0, 261994
            )
            composer.end(true)
            // The divider is emitted after the column is closed, so it sits below the 16-padded
            // area rather than inside it.
            CommonUi.divider(0, 1, composer, null)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws one traffic card: two stat tiles with compact totals and uniques, then a line chart
    // and legend when there are points. pointsOf chooses which series of the Traffic value to
    // plot. This block has no shouldExecute check, so it runs on every invocation, and p3 is not
    // read.
    private fun renderTrafficChart(p1: Any?, p2: Any?, p3: Any?): Any {
        val pointsOf = first as (Traffic) -> List<TrafficPoint>
        val colors = second as ThemeColors
        val totalLabel = third as String
        val uniqueLabel = fourth as String
        val traffic = p1 as Traffic
        val composer = p2 as Composer
        val top = Alignments.top
        // The series is computed before any node is opened. A throwing selector therefore leaves
        // no half-open groups.
        val points = pointsOf.invoke(traffic)
        val base = BlankModifier.shared
        val modifier = Paddings.paddingAll(base, 12f)
        val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = Materializer.materialize(composer, modifier)
        val create = NodeSetters.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        Updaters.set(composer, policy, setPolicy)
        val setLocals = NodeSetters.setLocals
        Updaters.set(composer, locals, setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.set(composer, keyHash, setKeyHash)
        val applyKeyHash = NodeSetters.applyKeyHash
        Updaters.init(composer, applyKeyHash)
        val setModifier = NodeSetters.setModifier
        Updaters.set(composer, materialized, setModifier)
        // Each of the two stat tiles has weight 1.0, so they split the full row width into equal
        // halves.
        val rowModifier = Sizes.fillWidth(base, 1.0f)
        val rowPolicy = RowPolicies.of(Arrangements.start, top, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocals()
        val rowMaterialized = Materializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, rowPolicy, setPolicy)
        Updaters.set(composer, rowLocals, setLocals)
        NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        Updaters.set(composer, rowMaterialized, setModifier)
        val totalCount = CommonUi.compactCount(traffic.count)
        if (!(1.0f > 0.0)) {
            LayoutRequirements.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        UiParts.statTile(totalCount, totalLabel, WeightElement(1.0f, true), composer, 0)
        val uniqueCount = CommonUi.compactCount(traffic.uniques)
        if (!(1.0f > 0.0)) {
            LayoutRequirements.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        UiParts.statTile(uniqueCount, uniqueLabel, WeightElement(1.0f, true), composer, 0)
        // Closes the stat row so the chart that follows sits below it inside the outer column.
        composer.end(true)
        // The chart and legend appear only when there are points. The empty case still opens and
        // closes its own keyed group.
        if (!points.isEmpty()) {
            // Days, counts and uniques are parallel lists in point order, so index i of each
            // describes the same point. Every timestamp needs at least 10 characters, or substring
            // throws.
            composer.startReplaceGroup(-741130130)
            // Timestamps start with the year; keep only "MM-dd".
            val days = points.map { it.timestamp.substring(5, 10) }
            val counts = points.map { it.count }
            val uniques = points.map { it.uniques }
            UiParts.lineChart(days, counts, uniques, colors.chartPrimary, colors.accent, null, totalLabel, uniqueLabel, composer, 0)
            // The legend row spaces its two items by 16 and reuses the same colors as the two
            // chart series, so each legend entry matches its line.
            val legendPolicy = RowPolicies.of(Arrangements.spacedBy(16f), top, composer, 6)
            val legendKeyHash = composer.compoundKeyHash.hashCode()
            val legendLocals = composer.currentLocals()
            val legendMaterialized = Materializer.materialize(composer, base)
            val legendCreate = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(legendCreate)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, legendPolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, legendLocals, NodeSetters.setLocals)
            Updaters.set(composer, legendKeyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, legendMaterialized, NodeSetters.setModifier)
            UiParts.legendItem(colors.chartPrimary, totalLabel, composer, 0)
            UiParts.legendItem(colors.accent, uniqueLabel, composer, 0)
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-740776482)
            composer.end(false)
        }
        // Closes the outer padded column opened at the start of this method.
        composer.end(true)
        return Unit
    }

    // Draws one clickable branch row in a branch picker. The row shows a check icon for the
    // current branch and a tag icon for any other branch, followed by the name on at most one
    // line. Clicking calls BranchSelectAction with the branch, the selected-branch state and the
    // sheet state.
    private fun renderBranchItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val selectedBranch = first as MutableState
        val sheetOpen = second as MutableState
        val current = third as String
        val colors = fourth as ThemeColors
        val branch = p1 as String
        val composer = p2 as Composer
        var flags = p3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(branch)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val base = BlankModifier.shared
            val rowModifier = Sizes.fillWidth(base, 1.0f)
            val stateChanged = composer.changed(selectedBranch)
            // flags and 0xe isolates the change bits for the branch parameter. A value of 4 means
            // the branch is different, so the click action is rebuilt. For example, flags 4 gives
            // 4 and a rebuild, while flags 2 gives 2 and none.
            val branchFlags = flags and 0xe
            val changed = stateChanged or (branchFlags == 4)
            var onClick = composer.rememberedValue()
            if (changed || onClick === SlotMarkers.empty) {
                onClick = BranchSelectAction(branch, selectedBranch, sheetOpen, 1)
                composer.updateRememberedValue(onClick)
            }
            // The clickable covers the whole full-width row, and the vertical padding is applied
            // outside it.
            val clickable = Modifiers.clickable(rowModifier, false, null, null, onClick as () -> Unit, 15)
            val gap = 10f
            val padded = Paddings.paddingSymmetric(clickable, 0f, gap, 1)
            val centerVertically = Alignments.centerVertically
            val policy = RowPolicies.of(Arrangements.start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, padded)
            val create = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, locals, NodeSetters.setLocals)
            Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
            Updaters.init(composer, NodeSetters.applyKeyHash)
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            // The same test picks both the icon and its color, accent for the current branch and
            // secondary text color otherwise.
            CommonUi.icon(
                if (branch == current) R.drawable.oc_check else R.drawable.oc_tag,
                if (branch == current) colors.accent else colors.textSecondary, 0f, null, null, composer, 0, 28
            )
            Paddings.spacer(composer, Sizes.width(base, gap))
            // The branch change bits are forwarded in the text's flags, so the text can skip when
            // the branch is unchanged.
            Texts.text(
                branch, null, colors.textPrimary, TextUnits.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                composer, branchFlags or 0x6000, 24960, 241642
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws one organization member row: an avatar, a weighted column with login and role label,
    // and a remove button for any user other than the signed-in one. Tapping the row navigates to
    // the user. The remove button stores the user in removeTarget through RemoveMemberAction.
    private fun renderUserRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val navigator = first as NavigationController
        val ownLogin = second as String
        val colors = third as ThemeColors
        val removeTarget = fourth as MutableState
        val user = p1 as User
        val composer = p2 as Composer
        var flags = p3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(user)) 4 else 2)
        }
        val shouldRun = (flags and 0x13) != 18
        val skipFlag = flags and 1
        if (composer.shouldExecute(shouldRun, skipFlag)) {
            val base = BlankModifier.shared
            val rowModifier = Sizes.fillWidth(base, 1.0f)
            val navigatorChanged = composer.changedInstance(navigator)
            val userFlags = flags and 0xe
            // The navigation callback is rebuilt when the navigator instance changes or the user
            // is marked as different (user bits equal to 4).
            val changed = navigatorChanged or (userFlags == 4)
            var onClick = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (changed || onClick === empty) {
                onClick = UserNavigationAction(navigator, user, 3)
                composer.updateRememberedValue(onClick)
            }
            val clickable = Modifiers.clickable(rowModifier, false, null, null, onClick as () -> Unit, 15)
            val padding = 12f
            val padded = Paddings.paddingHv(clickable, padding, 10f)
            val centerVertically = Alignments.centerVertically
            val policy = RowPolicies.of(Arrangements.start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = Materializer.materialize(composer, padded)
            val create = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            Updaters.set(composer, policy, setPolicy)
            val setLocals = NodeSetters.setLocals
            Updaters.set(composer, locals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            Updaters.set(composer, keyHash, setKeyHash)
            val applyKeyHash = NodeSetters.applyKeyHash
            Updaters.init(composer, applyKeyHash)
            val setModifier = NodeSetters.setModifier
            Updaters.set(composer, materialized, setModifier)
            UiParts.avatar(user.avatarUrl, 36f, null, false, composer, 48, 28)
            Paddings.spacer(composer, Sizes.width(base, padding))
            if (!(1.0f > 0.0)) {
                LayoutRequirements.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1.0 lets the text column take all the space left after the avatar, the spacer
            // and an optional button.
            val weight = WeightElement(1.0f, true)
            val columnPolicy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnMaterialized = Materializer.materialize(composer, weight)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, columnPolicy, setPolicy)
            Updaters.set(composer, columnLocals, setLocals)
            NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Updaters.set(composer, columnMaterialized, setModifier)
            val login = user.login
            val semiBold = Weights.semiBold
            Texts.text(
                login, null, colors.textPrimary, TextUnits.sp(15), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597440, 0, 262058
            )
            // A missing role name is passed as an empty string, so roleLabel always receives a
            // String.
            val roleName = user.roleName
            val role = MemberRows.roleLabel(roleName ?: "")
            val roleSize = TextUnits.sp(12)
            Texts.text(
                role, null, colors.textSecondary, roleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                24576, 0, 262122
            )
            composer.end(true)
            // The comparison ignores case, so login "Alice" against ownLogin "alice" shows no
            // remove button.
            if (!user.login.equals(ownLogin, ignoreCase = true)) {
                composer.startReplaceGroup(1409771478)
                // Only the user's change bits decide whether the remove action is rebuilt.
                // removeTarget is not compared.
                val userChanged = if (userFlags == 4) 1 else 0
                var onRemove = composer.rememberedValue()
                if (userChanged != 0 || onRemove === empty) {
                    onRemove = RemoveMemberAction(5, user, removeTarget)
                    composer.updateRememberedValue(onRemove)
                }
                // The placeholder icon has no word of its own: the button is named by its dialog's action.
                CommonUi.iconButton(R.drawable.oc_trash, onRemove as () -> Unit, colors.danger, false, Strings.translate("移除"), composer, 0, 8)
            } else {
                composer.startReplaceGroup(753303403)
            }
            // Closes whichever replace group was opened above. The end(true) after it closes the
            // row node.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Draws a sequence of stat chips for a repository: stars, forks, watchers, an optional
    // license, size and last push time. Every chip except the license one navigates through
    // RepoNavigationAction with its own id. The license chip runs a QuadAction that also captures
    // the coroutine scope and context.
    private fun renderRepoStats(p1: Any?, p2: Any?, p3: Any?): Any {
        val repo = first as Repo
        val navigator = second as NavigationController
        val scope = third as MoveAction
        val context = fourth as Context
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            // One modifier is shared by every chip: a height range of 0 to 48 and a single-side
            // padding.
            val chipModifier = Paddings.paddingEach(
                Sizes.heightIn(BlankModifier.shared, 0f, 48f, 1), 0f, 0f, 16f, 0f, 11
            )
            val stars = Strings.format("{0} Star", CommonUi.compactCount(repo.stargazersCount))
            val starsChanged = composer.changedInstance(navigator) or composer.changedInstance(repo)
            var onStars = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (starsChanged || onStars === empty) {
                onStars = RepoNavigationAction(navigator, repo, 1)
                composer.updateRememberedValue(onStars)
            }
            ScreenParts.statChip(R.drawable.oc_star, stars, chipModifier, 0, onStars as () -> Unit, composer, 384, 8)
            val forks = Strings.format("{0} \u4e2a Fork", CommonUi.compactCount(repo.forksCount))
            val forksChanged = composer.changedInstance(navigator) or composer.changedInstance(repo)
            var onForks = composer.rememberedValue()
            if (forksChanged || onForks === empty) {
                onForks = RepoNavigationAction(navigator, repo, 2)
                composer.updateRememberedValue(onForks)
            }
            ScreenParts.statChip(R.drawable.oc_repo_forked, forks, chipModifier, 0, onForks as () -> Unit, composer, 384, 8)
            val subscribersCount = repo.subscribersCount
            // subscribersCount is used when present. When it is null, watchersCount is shown
            // instead.
            val watchers = Strings.format(
                "{0} \u4eba\u5173\u6ce8",
                CommonUi.compactCount(subscribersCount ?: repo.watchersCount)
            )
            val watchersChanged = composer.changedInstance(navigator) or composer.changedInstance(repo)
            var onWatchers = composer.rememberedValue()
            if (watchersChanged || onWatchers === empty) {
                onWatchers = RepoNavigationAction(navigator, repo, 3)
                composer.updateRememberedValue(onWatchers)
            }
            ScreenParts.statChip(R.drawable.oc_eye, watchers, chipModifier, 0, onWatchers as () -> Unit, composer, 384, 8)
            val license = repo.license
            // A repository without a license emits an empty group with its own key, so the slots
            // of later chips stay in place.
            if (license == null) {
                composer.startReplaceGroup(1008490145)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1008490146)
                val spdxId = license.spdxId?.takeIf { it != "NOASSERTION" } ?: license.name
                // All four captured values are compared, and the non-short-circuit or consumes
                // every slot even when an earlier one has changed.
                val licenseChanged = composer.changedInstance(scope) or composer.changedInstance(repo) or
                    composer.changedInstance(navigator) or composer.changedInstance(context)
                var onLicense = composer.rememberedValue()
                if (licenseChanged || onLicense === empty) {
                    val action = QuadAction(scope, repo, navigator, context, 23)
                    composer.updateRememberedValue(action)
                    onLicense = action
                }
                ScreenParts.statChip(
                    R.drawable.oc_law, spdxId, chipModifier, Int.MAX_VALUE, onLicense as () -> Unit, composer, 3456, 0
                )
                composer.end(false)
            }
            // repo.size is multiplied by 1024 before formatting. A size of 2048 is passed to
            // fileSize as 2097152.
            val size = CommonUi.fileSize(repo.size * 1024)
            val sizeChanged = composer.changedInstance(navigator) or composer.changedInstance(repo)
            var onSize = composer.rememberedValue()
            if (sizeChanged || onSize === empty) {
                onSize = RepoNavigationAction(navigator, repo, 4)
                composer.updateRememberedValue(onSize)
            }
            ScreenParts.statChip(R.drawable.oc_package, size, chipModifier, 0, onSize as () -> Unit, composer, 384, 8)
            val pushed = Strings.format("\u63a8\u9001\u4e8e {0}", CommonUi.relativeTime(repo.pushedAt))
            val pushedChanged = composer.changedInstance(navigator) or composer.changedInstance(repo)
            var onPushed = composer.rememberedValue()
            if (pushedChanged || onPushed === empty) {
                onPushed = RepoNavigationAction(navigator, repo, 5)
                composer.updateRememberedValue(onPushed)
            }
            ScreenParts.statChip(R.drawable.oc_clock, pushed, chipModifier, 0, onPushed as () -> Unit, composer, 384, 8)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Dispatches on id. Ids 0 to 9 are handled inline, ids 10 to 22 go to the private render
    // methods, and any other id, including 23, negative values and larger values, takes the
    // membership row branch. The block's return value is returned to the caller.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (id) {
            // Renders a labelled item after checking that the label is not blank. style, held in
            // second, is not read in this block.
            0 -> {
                val labelContent = first as Function2<Any?, Any?, Any?>
                val content = third as Function3<*, *, *, *>
                val onClick = fourth as Function0<*>
                val scope = p1 as LabelScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The label text comes from invoking labelContent with the composer and flags
                    // 0. It must return a String or the cast throws.
                    val label = labelContent.invoke(composer, 0) as String
                    if (label.isBlank()) {
                        Requirements.throwIllegalArgument("Label must not be blank")
                    }
                    // Shifting by 9 and masking with 0x1c00 moves scope's three change bits into
                    // the slot the renderer expects. Flags 4 becomes 2048 (0x800), which keeps the
                    // "changed" mark for scope.
                    LabelRenderer.shared.render(label, true, scope, content, onClick, composer, flags shl 9 and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Returns a Modifier rather than Unit: a draw modifier for a text magnifier while a
            // collapsed cursor is shown, or BlankModifier.shared otherwise. The whole block sits
            // inside one replace group that is closed just before returning.
            1 -> {
                val handleColor = first as ColorValue
                val manager = second as SelectionManager
                val fieldValue = third as FieldValue
                val mapper = fourth as OffsetMapper
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-84507373)
                // The magnifier state is rebuilt only when the enabled flag read from the
                // composition local flips.
                val enabled = composer.consume(PlatformLocals.magnifierEnabled) as Boolean
                val enabledChanged = composer.changedBoolean(enabled)
                var state = composer.rememberedValue()
                val empty = SlotMarkers.empty
                if (enabledChanged || state === empty) {
                    state = MagnifierState(enabled)
                    composer.updateRememberedValue(state)
                }
                val magnifier = state as MagnifierState
                // 16L is the packed value of an unspecified color.
                val colorSpecified = if (handleColor.packedValue == 16L) 0 else 1
                val result: UiModifier
                // Drawing needs all four conditions: a focused window, a focused selection
                // manager, a collapsed selection (a cursor, not a range) and a specified handle
                // color. If any one fails, the blank modifier is returned.
                if ((composer.consume(PlatformLocals.windowInfo) as WindowInfoImpl).focused.value as Boolean &&
                    manager.hasFocus() && TextSpan.isCollapsed(fieldValue.selection) && colorSpecified != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = fieldValue.text
                    val selection = fieldValue.selection
                    val selectionKey = TextSpan(selection)
                    val magnifierChanged = composer.changedInstance(magnifier)
                    var effect = composer.rememberedValue()
                    if (magnifierChanged || effect === empty) {
                        effect = SuspendBlock(magnifier, null, 12)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the text and the selection. A change in either
                    // cancels the running block and starts it again with the new values.
                    Updaters.launchEffect(text, selectionKey, effect as Function2<Any?, Any?, Any?>, composer)
                    // The draw block captures five inputs. Any change among them rebuilds it, and
                    // every changed call still runs because or does not short-circuit.
                    val changed = composer.changedInstance(magnifier) or composer.changedInstance(mapper) or
                        composer.changed(fieldValue) or composer.changedInstance(manager) or composer.changed(handleColor)
                    var draw = composer.rememberedValue()
                    if (changed || draw === empty) {
                        val block = ContentLambda(magnifier, mapper, fieldValue, manager, handleColor, 2)
                        composer.updateRememberedValue(block)
                        draw = block
                    }
                    result = DrawModifiers.drawWith(modifier, draw as (Any?) -> Unit)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                    // The incoming modifier is not returned on this path. The caller receives
                    // BlankModifier.shared.
                    result = BlankModifier.shared
                }
                composer.end(false)
                return result
            }
            // Wraps an inner composable in a box with 10 vertical padding. When value is empty,
            // placeholder text is drawn first in the same box, so the inner content is laid over
            // it. placeholder is a var only so that the detail can be appended.
            2 -> {
                val value = first as String
                val detail = second as String?
                var placeholder = third as String
                val colors = fourth as ThemeColors
                val inner = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                val flags = p3 as Int
                // dirty keeps the caller's flags unless bits 1 to 3 are 0. In that case
                // changedInstance(inner) decides between 4 (changed) and 2 (same).
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changedInstance(inner)) 4 else 2) else flags
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val modifier = Paddings.paddingSymmetric(BlankModifier.shared, 0f, 10f, 1)
                    val policy = BoxPolicies.of(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.init(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    if (value.isEmpty()) {
                        composer.startReplaceGroup(-1832821988)
                        if (detail != null) {
                            // A non-null detail is appended after the placeholder with a
                            // separator. A null detail leaves the placeholder alone.
                            placeholder = "$placeholder \u00b7 $detail"
                        }
                        Texts.text(
                            placeholder, null, colors.textSecondary, TextUnits.sp(14), null, null, 0L, null, 0L, 2,
                            false, 1, 0, null, composer, 24576, 24960, 241642
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1832630749)
                        composer.end(false)
                    }
                    // The inner content is always invoked, whether or not the placeholder was
                    // drawn, and receives only its own change bits (dirty and 0xe).
                    inner.invoke(composer, dirty and 0xe)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Fills a menu with a preference toggle and two sort options. Each option writes to
            // the shared preferences, and the toggle updates the toggled state. Every callback is
            // rebuilt only when the preferences instance changes.
            3 -> {
                val preferences = first as SharedPreferences
                val colors = second as ThemeColors
                val toggled = third as MutableState
                val sortIndex = fourth as IntState
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val toggleLabel = LambdaCache.remember(-1551879590, MenuLabel(colors, 6), composer)
                    val toggleChanged = composer.changedInstance(preferences)
                    var onToggle = composer.rememberedValue()
                    val empty = SlotMarkers.empty
                    if (toggleChanged || onToggle === empty) {
                        onToggle = PreferenceToggle(4, preferences, toggled)
                        composer.updateRememberedValue(onToggle)
                    }
                    MenuItems.item(
                        toggleLabel, onToggle as () -> Unit, null,
                        LambdaCache.remember(1546949405, CheckTrailing(colors, toggled, 1), composer), false, null,
                        null, composer, 3078, 500
                    )
                    // The two sort entries differ only in the option index, 0 and 1, passed to
                    // both the label and the action. The label can therefore mark the entry
                    // matching sortIndex.
                    val firstSortLabel = LambdaCache.remember(948354769, SortOptionLabel(colors, sortIndex, 0), composer)
                    val firstSortChanged = composer.changedInstance(preferences)
                    var onFirstSort = composer.rememberedValue()
                    if (firstSortChanged || onFirstSort === empty) {
                        onFirstSort = SortOptionAction(sortIndex, preferences, 0)
                        composer.updateRememberedValue(onFirstSort)
                    }
                    MenuItems.item(firstSortLabel, onFirstSort as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    val secondSortLabel = LambdaCache.remember(489719250, SortOptionLabel(colors, sortIndex, 1), composer)
                    val secondSortChanged = composer.changedInstance(preferences)
                    var onSecondSort = composer.rememberedValue()
                    if (secondSortChanged || onSecondSort === empty) {
                        onSecondSort = SortOptionAction(sortIndex, preferences, 1)
                        composer.updateRememberedValue(onSecondSort)
                    }
                    MenuItems.item(secondSortLabel, onSecondSort as () -> Unit, null, null, false, null, null, composer, 6, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the task's result inside a full-size area padded by the incoming
            // ContentPadding. The page body is cached by LambdaCache with the context, key and
            // dialog state captured.
            4 -> {
                val task = first as TaskRunner<*>
                val context = second as Context
                val key = third as String
                val dialog = fourth as MutableState
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    CommonUi.taskContent(
                        task, Paddings.paddingValues(BlankModifier.shared, padding).then(Sizes.fillWhole),
                        LambdaCache.remember(-438005054, PageContent(context, key, dialog, 6), composer), composer, 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Lists blame ranges for a file, all of them or the one containing a typed line
            // number, under a header naming the repository and the short commit. This block has no
            // shouldExecute check, so it runs on every invocation.
            5 -> {
                val lineQuery = first as MutableState
                val owner = second as String
                val repoName = third as String
                val navigator = fourth as NavigationController
                val snapshot = p1 as BlameSnapshot
                val composer = p2 as Composer
                val line = (lineQuery.value as String).toIntOrNull()
                // A blank query shows every range. Otherwise the text must parse as an Int. "abc"
                // gives an empty list, and a number with no range gives an empty list through
                // listOfNotNull.
                val ranges = if ((lineQuery.value as String).isBlank()) {
                    snapshot.ranges
                } else {
                    listOfNotNull(if (line != null) snapshot.rangeFor(line) else null)
                }
                val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val base = BlankModifier.shared
                val materialized = Materializer.materialize(composer, base)
                val create = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                Updaters.set(composer, locals, NodeSetters.setLocals)
                Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                Updaters.init(composer, NodeSetters.applyKeyHash)
                Updaters.set(composer, materialized, NodeSetters.setModifier)
                // The header joins owner and repository with a slash, then the first seven
                // characters of the blame commit after a separator.
                val header = owner + "/" + repoName + " \u00b7 " + snapshot.commit.take(7)
                val horizontal = 16f
                val headerModifier = Paddings.paddingHv(base, horizontal, 6f)
                val colorsLocal = ThemeLocals.colors
                Texts.text(
                    header, headerModifier, (composer.consume(colorsLocal) as ThemeColors).textSecondary,
                    TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                )
                val sourceNote = snapshot.sourceNote
                // When sourceNote is null an empty group is opened, and both branches are closed
                // by the shared end(false) below.
                if (sourceNote == null) {
                    composer.startReplaceGroup(1727729075)
                } else {
                    composer.startReplaceGroup(1727729076)
                    Texts.text(
                        sourceNote, Paddings.paddingHv(base, horizontal, 4f),
                        (composer.consume(colorsLocal) as ThemeColors).note, TextUnits.sp(12), null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                    )
                }
                composer.end(false)
                // With no ranges, an empty state is shown whose message depends on whether the
                // query is blank. It separates "nothing to show" from "line not in this file".
                if (ranges.isEmpty()) {
                    composer.startReplaceGroup(-2022471833)
                    CommonUi.emptyState(
                        Strings.tr(
                            if ((lineQuery.value as String).isBlank()) "\u8be5\u6587\u4ef6\u6ca1\u6709\u53ef\u7528\u7684\u884c\u5f52\u56e0"
                            else "\u884c\u53f7\u4e0d\u5728\u8be5\u6587\u4ef6\u4e2d"
                        ), 0, null, null, null, composer, 0, 30
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2022466932)
                    // The list builder captures ranges, snapshot, navigator, owner and repoName.
                    // It is rebuilt when any of them changes. Ranges is a new list on each pass,
                    // so changedInstance sees a new object every time.
                    val changed = composer.changedInstance(ranges) or composer.changedInstance(navigator) or
                        composer.changed(owner) or composer.changed(repoName) or composer.changedInstance(snapshot)
                    var builder = composer.rememberedValue()
                    if (changed || builder === SlotMarkers.empty) {
                        builder = ContentLambda(ranges, snapshot, navigator, owner, repoName, 8)
                        composer.updateRememberedValue(builder)
                    }
                    LazyLists.column(null, null, null, null, null, null, false, null, builder as (Any?) -> Unit, composer, 0, 511)
                    composer.end(false)
                }
                composer.end(true)
                return Unit
            }
            // Draws one clickable blame row: the author's avatar, a weighted text column with
            // author and line span, the commit message, and the short hash with relative date. A
            // divider follows the row, and clicking runs a QuadAction over the navigator, owner,
            // repository and range.
            6 -> {
                val navigator = first as NavigationController
                val owner = second as String
                val repoName = third as String
                val range = fourth as BlameRange
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                if (composer.shouldExecute(shouldRun, skipFlag)) {
                    val rowModifier = Sizes.fillWidth(BlankModifier.shared, 1.0f)
                    val changed = composer.changedInstance(navigator) or composer.changed(owner) or
                        composer.changed(repoName) or composer.changed(range)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === SlotMarkers.empty) {
                        onClick = QuadAction(navigator, owner, repoName, range, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier = Paddings.paddingAll(
                        Modifiers.clickable(rowModifier, false, null, null, onClick as () -> Unit, 15), 12f
                    )
                    val centerVertically = Alignments.centerVertically
                    val policy = RowPolicies.of(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    Updaters.set(composer, policy, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    Updaters.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    Updaters.set(composer, keyHash, setKeyHash)
                    val applyKeyHash = NodeSetters.applyKeyHash
                    Updaters.init(composer, applyKeyHash)
                    val setModifier = NodeSetters.setModifier
                    Updaters.set(composer, materialized, setModifier)
                    UiParts.avatar(range.avatar, 28f, null, false, composer, 48, 28)
                    if (!(1.0f > 0.0)) {
                        LayoutRequirements.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val textModifier = Paddings.paddingEach(WeightElement(1.0f, true), 10f, 0f, 0f, 0f, 14)
                    val columnPolicy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = Materializer.materialize(composer, textModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, columnPolicy, setPolicy)
                    Updaters.set(composer, columnLocals, setLocals)
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Updaters.set(composer, columnMaterialized, setModifier)
                    // The heading places the author and the range's start and end lines into the
                    // format string. A range with start 10 and end 14 fills both numbers in that
                    // order.
                    val heading = Strings.format(
                        "{0} \u00b7 {1}\u2013{2} \u884c", range.author, range.start, range.end
                    )
                    val colorsLocal = ThemeLocals.colors
                    Texts.text(
                        heading, null, (composer.consume(colorsLocal) as ThemeColors).textPrimary, TextUnits.sp(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    Texts.text(
                        range.message, null, (composer.consume(colorsLocal) as ThemeColors).accent, TextUnits.sp(12),
                        null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241642
                    )
                    Texts.text(
                        range.commit.take(7) + " \u00b7 " + CommonUi.relativeTime(range.date), null,
                        (composer.consume(colorsLocal) as ThemeColors).textSecondary, TextUnits.sp(11), null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                    )
                    // The first end(true) closes the text column and the second closes the row.
                    // The divider after them sits below the row.
                    composer.end(true)
                    composer.end(true)
                    CommonUi.divider(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws a gist file header: a divider, then a full-width row on the card background
            // with a code icon, the file name in monospace taking the remaining width and a copy
            // button, then another divider.
            7 -> {
                val colors = first as ThemeColors
                val fileName = second as String
                val context = third as Context
                val gist = fourth as Gist
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    CommonUi.divider(0, 1, composer, null)
                    val base = BlankModifier.shared
                    val background = Modifiers.background(Sizes.fillWidth(base, 1.0f), colors.cardBackground, Shapes.rectangle)
                    val gap = 8f
                    val modifier = Paddings.paddingHv(background, 12f, gap)
                    val centerVertically = Alignments.centerVertically
                    val policy = RowPolicies.of(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.init(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    CommonUi.icon(R.drawable.oc_file_code, colors.textSecondary, 0f, null, null, composer, 0, 28)
                    Paddings.spacer(composer, Sizes.width(base, gap))
                    val fontSize = TextUnits.sp(13)
                    val textColor = colors.textPrimary
                    val semiBold = Weights.semiBold
                    if (!(1.0f > 0.0)) {
                        LayoutRequirements.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Texts.text(
                        fileName, WeightElement(1.0f, true), textColor, fontSize, semiBold, Families.monospace, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261928
                    )
                    // The copy callback captures the context, the gist and the file name. It is
                    // rebuilt when any of them changes.
                    val changed = composer.changedInstance(context) or composer.changedInstance(gist) or composer.changed(fileName)
                    var onCopy = composer.rememberedValue()
                    if (changed || onCopy === SlotMarkers.empty) {
                        onCopy = ActionInvoker(context, gist, fileName, 25)
                        composer.updateRememberedValue(onCopy)
                    }
                    CommonUi.iconButton(R.drawable.oc_copy, onCopy as () -> Unit, colors.textSecondary, false, null, composer, 0, 24)
                    composer.end(true)
                    CommonUi.divider(0, 1, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows a searchable list of recently viewed repositories in a padded, inset-aware
            // column. Below the search field and a note, exactly one of three views appears: an
            // empty-history state, a no-match state with a clear action, or the list of matches.
            8 -> {
                val query = first as MutableState
                val history = second as List<*>
                val matches = third as ArrayList<*>
                val navigator = fourth as NavigationController
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val base = BlankModifier.shared
                    // The content padding is applied first and consumed, then safe-area insets are
                    // applied, and the result fills the whole area.
                    val modifier = Paddings.insetsPadding(
                        Paddings.consumeInsets(Paddings.paddingValues(base, padding), padding), Paddings.safeInsets
                    ).then(Sizes.fillWhole)
                    val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.init(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val queryText = query.value as String
                    val queryChanged = composer.changed(query)
                    var onQuery = composer.rememberedValue()
                    val empty = SlotMarkers.empty
                    if (queryChanged || onQuery === empty) {
                        onQuery = StateSetter(query, 1)
                        composer.updateRememberedValue(onQuery)
                    }
                    UiParts.searchField(
                        queryText, onQuery as (Any?) -> Unit,
                        Strings.tr("\u641c\u7d22\u6700\u8fd1\u6d4f\u89c8\u7684\u4ed3\u5e93"),
                        Paddings.paddingAll(base, 12f), null, null,
                        LambdaCache.remember(-91690586, SearchTrailing(query, 3), composer), composer, 1575936, 48
                    )
                    Texts.text(
                        Strings.tr("\u4ec5\u4fdd\u5b58\u5728\u672c\u673a\uff0c\u6309\u8d26\u53f7\u533a\u5206"),
                        Paddings.paddingHv(base, 16f, 4f), (composer.consume(ThemeLocals.colors) as ThemeColors).textSecondary,
                        TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
                    )
                    // History is checked before matches. An empty history therefore always shows
                    // the first state, even though matches is then also empty.
                    if (history.isEmpty()) {
                        composer.startReplaceGroup(1721156949)
                        CommonUi.emptyState(
                            Strings.tr("\u8fd8\u6ca1\u6709\u6d4f\u89c8\u8fc7\u4ed3\u5e93"),
                            R.drawable.oc_history, null, null, null, composer, 0, 28
                        )
                        composer.end(false)
                    } else if (matches.isEmpty()) {
                        composer.startReplaceGroup(1721159800)
                        val message = Strings.tr("\u6ca1\u6709\u5339\u914d\u7684\u4ed3\u5e93")
                        val clearLabel = Strings.tr("\u6e05\u9664\u641c\u7d22")
                        val clearChanged = composer.changed(query)
                        var onClear = composer.rememberedValue()
                        if (clearChanged || onClear === empty) {
                            onClear = ClearAction(query, 11)
                            composer.updateRememberedValue(onClear)
                        }
                        CommonUi.emptyState(message, R.drawable.oc_search, null, clearLabel, onClear as () -> Unit, composer, 0, 4)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1721163652)
                        val listChanged = composer.changedInstance(matches) or composer.changedInstance(navigator)
                        var builder = composer.rememberedValue()
                        if (listChanged || builder === empty) {
                            builder = ItemsBuilder(29, matches, navigator)
                            composer.updateRememberedValue(builder)
                        }
                        LazyLists.column(null, null, null, null, null, null, false, null, builder as (Any?) -> Unit, composer, 0, 511)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows search history filtered by a type selector. The selector has an extra first
            // segment for all types, followed by the labels from ScreenParts. The same three views
            // as the recent-repositories block follow.
            9 -> {
                val typeIndex = first as MutableState
                val history = second as List<*>
                val filtered = third as List<*>
                val navigator = fourth as NavigationController
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = Paddings.paddingValues(BlankModifier.shared, padding).then(Sizes.fillWhole)
                    val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, modifier)
                    val create = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    Updaters.set(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.init(composer, NodeSetters.applyKeyHash)
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    // The combined list has one more entry than searchTypeLabels, and its order
                    // must match the stored index plus one.
                    val types = listOf(Strings.tr("\u5168\u90e8")) + ScreenParts.searchTypeLabels()
                    // Index 0 is "all"; the stored type index starts at -1 for it.
                    val selected = (typeIndex.value as Number).toInt() + 1
                    val typeChanged = composer.changed(typeIndex)
                    var onType = composer.rememberedValue()
                    val empty = SlotMarkers.empty
                    if (typeChanged || onType === empty) {
                        onType = StateSetter(typeIndex, 0)
                        composer.updateRememberedValue(onType)
                    }
                    FormControls.segmented(types, selected, null, false, onType as (Any?) -> Unit, composer, 0, 12)
                    CommonUi.divider(0, 1, composer, null)
                    if (history.isEmpty()) {
                        composer.startReplaceGroup(1260042621)
                        CommonUi.emptyState(
                            Strings.tr("\u8fd8\u6ca1\u6709\u641c\u7d22\u8bb0\u5f55"),
                            R.drawable.oc_history, null, null, null, composer, 0, 28
                        )
                        composer.end(false)
                    } else if (filtered.isEmpty()) {
                        composer.startReplaceGroup(1260149943)
                        val message = Strings.tr("\u8fd9\u4e2a\u7c7b\u578b\u8fd8\u6ca1\u6709\u641c\u7d22\u8bb0\u5f55")
                        val showAllLabel = Strings.tr("\u67e5\u770b\u5168\u90e8")
                        val showAllChanged = composer.changed(typeIndex)
                        var onShowAll = composer.rememberedValue()
                        if (showAllChanged || onShowAll === empty) {
                            onShowAll = ClearAction(typeIndex, 12)
                            composer.updateRememberedValue(onShowAll)
                        }
                        CommonUi.emptyState(message, R.drawable.oc_search, null, showAllLabel, onShowAll as () -> Unit, composer, 0, 4)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1260310461)
                        val listChanged = composer.changedInstance(filtered) or composer.changedInstance(navigator)
                        var builder = composer.rememberedValue()
                        if (listChanged || builder === empty) {
                            builder = ListCallback(0, filtered, navigator)
                            composer.updateRememberedValue(builder)
                        }
                        LazyLists.column(null, null, null, null, null, null, false, null, builder as (Any?) -> Unit, composer, 0, 511)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> return renderLabelItem(p1, p2, p3)
            11 -> return renderHomeListsSection(p1, p2, p3)
            12 -> return renderDropdownItems(p1, p2, p3)
            13 -> return renderIssueQueryPad(p1, p2, p3)
            14 -> return renderPullReviewers(p1, p2, p3)
            15 -> return renderExportMenu(p1, p2, p3)
            16 -> return renderFilterSection(p1, p2, p3)
            17 -> return renderProjectsSection(p1, p2, p3)
            18 -> return renderPullTitleSection(p1, p2, p3)
            19 -> return renderTrafficChart(p1, p2, p3)
            20 -> return renderBranchItem(p1, p2, p3)
            21 -> return renderUserRow(p1, p2, p3)
            22 -> return renderRepoStats(p1, p2, p3)
            else -> {
                // Renders one organization membership row for the membership passed as p1. Its
                // action captures the pending state, the account store, the context and the task.
                val pending = first as MutableState
                val accounts = second as AccountStore
                val context = third as Context
                val task = fourth as TaskRunner<*>
                val membership = p1 as OrgMembership
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(membership)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val stateChanged = composer.changed(pending)
                    val membershipFlags = flags and 0xe
                    // The action is rebuilt when the pending state changes, when the membership is
                    // marked different (bits equal to 4), or when any of the three captured
                    // instances changes.
                    val changed = stateChanged or (membershipFlags == 4) or composer.changedInstance(accounts) or
                        composer.changedInstance(context) or composer.changedInstance(task)
                    var onAction = composer.rememberedValue()
                    if (changed || onAction === SlotMarkers.empty) {
                        val action = OrgMembershipAction(membership, accounts, pending, context, task, 1)
                        composer.updateRememberedValue(action)
                        onAction = action
                    }
                    MemberRows.membershipRow(membership, onAction as () -> Unit, composer, membershipFlags)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
