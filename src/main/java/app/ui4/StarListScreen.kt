/*
 * Draws a star-list screen body as one column: an optional source switch, an optional header with
 * a name or error and an action button, then a loading or error state, an overview of every list,
 * or the detail of one list. Which view appears depends on whether listEntries has loaded and
 * whether starList is null. Screen state arrives through the constructor, mostly as MutableState
 * holders that the action objects built here also receive. Nodes are written straight through the
 * Composer: each is started, created or reused, configured through Updater, filled, and closed
 * with end(true). Every startReplaceGroup is matched by end(false), and callbacks are cached in
 * remembered slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import actions.SelectionCallback
import actions.StateSetter
import androidx.compose.runtime.Composer
import app.core.ComposerDefaults
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.core.Updater
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme
import app.theme.ThemeColors
import app.i18n.Strings
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.StateFactory
import app.ui3.StateResetAction
import com.pelbevex.R
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserListRepository
import com.pelbevex.data.starMatches
import layout.Arrangement
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.LayoutHelpers
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import layout.RowPolicies
import layout.Sizes
import lazylist.LazyLists
import material.Buttons
import material.Texts
import node.ComposeUiNode
import outline.NodeUpdates
import saveable.Saveables
import screens.SearchListUi
import androidx.compose.ui.Alignment
import ui.ComposedModifier
import androidx.compose.ui.Modifier
import unit.TextUnits
import util.Preconditions
import runtime.*

internal class StarListScreen(
    val starList: GitHubStarList?,
    val onDismiss: (() -> Unit)?,
    val isLoading: Boolean,
    val viewModel: PagingState,
    val scope: CoroutineScope,
    val homeListKey: String,
    val listStatus: MutableState<*>,
    val isOwner: Boolean,
    val pendingSelection: MutableState<*>,
    val listRepos: List<UserListRepository>,
    val totalRepoCount: Int,
    val isBusy: MutableState<Boolean>,
    val selectedListName: MutableState<String?>,
    val listEntries: MutableState<List<GitHubStarList>?>,
    val listsCursor: MutableState<*>,
    val account: StarListAccount?,
    val sortState: MutableState<*>,
    val filterState: MutableState<*>,
    val showSortMenu: MutableState<Boolean>,
    val showEmptySearch: Boolean,
    val lazyListState: MutableLongState,
    val isAddingRepo: MutableState<*>
) : Function3<PaddingValues, Composer, Int, Unit> {

    // The unchecked casts below turn remembered Any values back into the lambda and MutableState
    // types they were stored as.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changedFlags: Int) {
        // The low two bits of the flags record whether padding changed: 4 means changed, 2 means
        // unchanged, and 0 means not yet known.
        var changed = changedFlags
        // This asks the composer only when the caller left the padding bits at 0. Otherwise the
        // caller's answer is kept.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // The body runs unless the masked flags equal 18. Example: with changedFlags 0 and
        // unchanged padding, changed becomes 2, and 2 and 19 is 2, so the body runs. With
        // changedFlags 16 it becomes 18, and the composer may skip.
        if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
            val baseModifier: Modifier = Modifier
            // The caller's padding is applied first in the chain, and the fill-size modifier is
            // applied after it.
            val columnModifier = LayoutHelpers.padding(baseModifier, padding).then(Sizes.FillWholeMaxSize)
            val topArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            // The key hash, the composition locals and the materialized modifier are all read
            // before the node starts, and they are written onto it just below.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(composer, columnModifier)
            // Screen column node
            val constructor = ComposeUiNode.Constructor
            // On first insertion a fresh layout node is created. On recomposition the existing
            // node at this slot is reused. In both cases the node stays open until the matching
            // end(true) near the end of the method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater.set(composer, keyHash, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            Updater.init(composer, deactivatedAssertion)
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is set last, after the measure policy, locals, key hash and
            // deactivation assertion are in place.
            Updater.set(composer, materialized, setModifier)

            // The constructor properties are copied into locals once, so every branch below reads
            // one consistent value per composition.
            val list = starList
            val loading = isLoading
            val empty = ComposerDefaults.Empty
            val onSwitch = onDismiss
            // Switch between GitHub lists and local lists, shown only on the overview
            if (list == null && onSwitch != null) {
                composer.startReplaceGroup(900077152)
                // The first option is a fixed literal. The second passes through
                // Strings.translate, so only that label follows the app language.
                val options = listOf("GitHub", Strings.translate("\u672c\u673a"))
                val toggleModifier = LayoutHelpers.symmetricPadding(Sizes.fillMaxWidth(baseModifier, 1.0f), 16f, 8)
                // The switch is disabled while the busy flag checked by StarListBatch.isSet is
                // set, or while loading. This keeps the source from changing mid-operation.
                val enabled = !StarListBatch.isSet(isBusy) && !loading
                val switchChanged = composer.changed(onSwitch)
                // This is the caching pattern used throughout. A remembered value equal to
                // ComposerDefaults.Empty means nothing is stored yet. The callback is rebuilt when
                // that happens or when a keyed input changed, and otherwise the stored instance is
                // reused.
                var onSelect = composer.rememberedValue()
                if (switchChanged || onSelect === empty) {
                    onSelect = SelectionCallback(onSwitch, 10)
                    composer.updateRememberedValue(onSelect)
                }
                // Selected index 0 is passed as a constant.
                FormControls.segmentedRow(options, 0, toggleModifier, enabled, onSelect as (Int) -> Unit, composer, 432, 0)
            } else {
                composer.startReplaceGroup(2132736893)
            }
            // This closes whichever replace group was opened above. The two branches use different
            // keys, so their slot contents are never mixed.
            composer.end(false)

            // The header text prefers selectedListName and falls back to viewModel.error. Example:
            // a null name with an error value "x" shows "x".
            val storedName = selectedListName.value
            val headerName = storedName ?: viewModel.error.value
            // The header needs loaded entries. While listEntries is null, the error or loading
            // view further down is shown instead.
            if (headerName != null && listEntries.value != null) {
                composer.startReplaceGroup(900085786)
                val headerModifier = LayoutHelpers.symmetricPadding(baseModifier, 16f, 6)
                val headerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val headerKeyHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifier.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, headerPolicy, setMeasurePolicy)
                Updater.set(composer, headerLocals, setLocals)
                // Unlike the screen column, this nested node sets its key hash and deactivation
                // assertion through one NodeUpdates call.
                NodeUpdates.setCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                Updater.set(composer, headerMaterialized, setModifier)
                val headerFontSize = TextUnits.sp(13)
                Texts.Text(
                    headerName, null, (composer.consume(AppTheme.LocalTypography) as ThemeColors).labelStyle,
                    headerFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                )
                // The header action button is hidden while busy or loading. The empty else group
                // keeps the group structure balanced.
                if (!StarListBatch.isSet(isBusy) && !loading) {
                    composer.startReplaceGroup(695387489)
                    // These checks use the non-short-circuit or, not ||, so every changed() call
                    // runs on every composition. Skipping some of them would shift the composer's
                    // stored comparison slots.
                    val actionChanged = composer.changed(list) or composer.changedInstance(scope) or
                        composer.changed(homeListKey) or composer.changed(listStatus) or composer.changedInstance(viewModel)
                    var headerAction = composer.rememberedValue()
                    if (actionChanged || headerAction === empty) {
                        // The action receives the shared state holders, so whatever it does writes
                        // back into the same states this screen reads. Only some of those holders
                        // are keys for rebuilding the action.
                        headerAction = HeaderButtonAction(
                            list, viewModel, selectedListName, scope, listsCursor, isBusy, account, homeListKey,
                            listEntries, listStatus
                        )
                        composer.updateRememberedValue(headerAction)
                    }
                    Buttons.TextButton(
                        headerAction as () -> Unit, null, false, null, null, null,
                        StarListComposables.headerButtonContent, composer, 805306368, 510
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(82317909)
                    composer.end(false)
                }
                // The first end(true) closes the header column node, and the end(false) after it
                // closes its replace group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2133183293)
                composer.end(false)
            }

            // A null listEntries means the lists have not loaded. A non-null but empty list is
            // handled separately as the empty-lists case below.
            if (listEntries.value == null) {
                composer.startReplaceGroup(2133221051)
                // When listEntries is null, a non-null selectedListName is shown as an error
                // message with a retry, unless a load is running. Example: entries null, name "x",
                // loading false gives an error view reading "x". Entries null and loading true
                // gives the loading view.
                if (selectedListName.value != null && !loading) {
                    composer.startReplaceGroup(900099015)
                    val message = selectedListName.value!!
                    val errorModifier = Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f)
                    val retryChanged = composer.changedInstance(scope) or composer.changed(homeListKey) or
                        composer.changed(listStatus)
                    var retry = composer.rememberedValue()
                    if (retryChanged || retry === empty) {
                        retry = ReloadListsAction(
                            scope, listsCursor, isBusy, account, homeListKey, listEntries, listStatus,
                            selectedListName, 0
                        )
                        composer.updateRememberedValue(retry)
                    }
                    // ReloadListsAction is built here with a trailing 0. The refresh in the
                    // non-owner empty case builds it with a trailing 1.
                    IssueUiUtils.errorView(message, errorModifier, null, null, retry as () -> Unit, composer, 0, 12)
                    composer.end(false)
                } else {
                    // This view is also reached when selectedListName is null, so a missing error
                    // text shows as loading.
                    composer.startReplaceGroup(900101808)
                    IssueUiUtils.loadingView(0, 0, composer, Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f))
                    composer.end(false)
                }
                composer.end(false)
            } else {
                val owner = isOwner
                // A null starList selects the overview of every list. A non-null one selects the
                // detail of that single list.
                if (list == null) {
                    composer.startReplaceGroup(2133531175)
                    // The state key includes homeListKey, so each home key gets its own remembered
                    // order state.
                    val orderState = SearchListUi.rememberState("home-lists:" + homeListKey, composer)
                    val lists = listEntries.value!!
                    // Both the original lists and the ordered ones go to the item builder.
                    // Emptiness and the size cap are judged on the original lists.
                    val orderedLists = orderState.filtered(lists)
                    // Creating is allowed only for the owner, when neither busy nor loading, and
                    // with fewer than 32 lists. Example: 31 lists allows it, 32 does not.
                    val canCreate = owner && !StarListBatch.isSet(isBusy) && !loading && lists.size < 32
                    if (lists.isEmpty()) {
                        composer.startReplaceGroup(900116787)
                        if (owner) {
                            composer.startReplaceGroup(900116864)
                            val title = Strings.translate("\u8fd8\u6ca1\u6709 GitHub \u5217\u8868")
                            val description = Strings.translate(
                                "\u7528\u5217\u8868\u7ed9 Stars \u5206\u95e8\u522b\u7c7b\uff0c\u5217\u8868\u4f1a\u540c\u6b65\u5230 GitHub\u3002"
                            )
                            val cardModifier = Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f)
                            val actionLabel = Strings.translate("\u65b0\u5efa GitHub \u5217\u8868")
                            val actionIcon: Int? = R.drawable.oc_plus
                            var createAction = composer.rememberedValue()
                            // This callback has no change keys. It is built once and keeps the
                            // sortState and filterState instances it first captured.
                            if (createAction === empty) {
                                createAction = StateResetAction(sortState, filterState, 13)
                                composer.updateRememberedValue(createAction)
                            }
                            StarListWidgets.emptyListCard(
                                R.drawable.oc_checklist, title, description, cardModifier, actionLabel, actionIcon,
                                createAction as () -> Unit, composer, 1572864, 0
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(900126676)
                            // Non-owners get a title formatted with homeListKey, an empty
                            // description, and a refresh button in place of create.
                            val title = Strings.format(
                                "{0} \u8fd8\u6ca1\u6709\u516c\u5f00\u7684 GitHub \u5217\u8868", homeListKey
                            )
                            val cardModifier = Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f)
                            val refreshLabel = Strings.translate("\u5237\u65b0")
                            val refreshChanged = composer.changedInstance(scope) or composer.changed(homeListKey) or
                                composer.changed(listStatus)
                            var refresh = composer.rememberedValue()
                            if (refreshChanged || refresh === empty) {
                                refresh = ReloadListsAction(
                                    scope, listsCursor, isBusy, account, homeListKey, listEntries, listStatus,
                                    selectedListName, 1
                                )
                                composer.updateRememberedValue(refresh)
                            }
                            StarListWidgets.emptyListCard(
                                R.drawable.oc_checklist, title, "", cardModifier, refreshLabel, null,
                                refresh as () -> Unit, composer, 384, 32
                            )
                            composer.end(false)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(900136160)
                        val listModifier = ColumnScopeInstance.fillWeight()
                        val contentPadding = LayoutHelpers.paddingValues(0.0f, 0.0f, 0.0f, 16f, 7)
                        // These are the keys for rebuilding the list items. Example: if loading
                        // flips from true to false, the builder is recreated with the new value.
                        // sortState, filterState and isBusy are passed in but are not keys.
                        val contentChanged = composer.changedInstance(lists) or composer.changed(owner) or
                            composer.changed(canCreate) or composer.changed(orderState) or composer.changed(loading) or
                            composer.changedInstance(orderedLists) or composer.changed(listStatus)
                        // pendingSelection is added as one more key on top of the content checks.
                        val allChanged = contentChanged or composer.changed(pendingSelection)
                        var listContent = composer.rememberedValue()
                        if (allChanged || listContent === empty) {
                            listContent = StarListDialogs(
                                orderedLists, lists, owner, canCreate, sortState, filterState, orderState, loading,
                                isBusy, listStatus, pendingSelection
                            )
                            composer.updateRememberedValue(listContent)
                        }
                        // The column takes the remaining height through fillWeight and adds 16 of
                        // bottom padding after the last item.
                        LazyLists.LazyColumn(
                            listModifier, null, contentPadding, null, null, null, false, null,
                            listContent as Function1<*, *>, composer, 384, 506
                        )
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2136626463)
                    // The typed text and the applied query are both saveable and keyed on list.id.
                    // Their initial values come from StateFactory producers that are remembered
                    // once.
                    val inputKeys = arrayOf<Any?>(list.id)
                    var inputInit = composer.rememberedValue()
                    if (inputInit === empty) {
                        inputInit = StateFactory(10)
                        composer.updateRememberedValue(inputInit)
                    }
                    val inputState = Saveables.rememberSaveable(inputKeys, inputInit as () -> Any, composer, 48) as MutableState<String>
                    val queryKeys = arrayOf<Any?>(list.id)
                    var queryInit = composer.rememberedValue()
                    if (queryInit === empty) {
                        queryInit = StateFactory(11)
                        composer.updateRememberedValue(queryInit)
                    }
                    val queryState = Saveables.rememberSaveable(queryKeys, queryInit as () -> Any, composer, 48) as MutableState<String>
                    val name = list.name
                    val description = list.description
                    val isPrivate = list.isPrivate
                    val loadedArgs = arrayOfNulls<Any>(2)
                    val repos = listRepos
                    // The format gets {0} = loaded repos and {1} = total repos. Example: 30 loaded
                    // of 120 total formats with 30 and 120.
                    loadedArgs[0] = repos.size
                    loadedArgs[1] = totalRepoCount
                    // The fifth argument is a translated note for owners only and null for others.
                    StarListWidgets.listHeader(
                        name, description, isPrivate,
                        Strings.format("\u5df2\u52a0\u8f7d {0} / {1} \u4e2a\u4ed3\u5e93", *loadedArgs),
                        if (owner) Strings.translate("\u79fb\u9664\u5206\u7c7b\u4e0d\u4f1a\u53d6\u6d88 Star\u3002") else null,
                        null, composer, 0
                    )
                    val inputText = inputState.value
                    val appliedQuery = queryState.value
                    // inputState holds the text being typed, and queryState holds the applied
                    // query. Filtering below reads only queryState, so typing alone changes
                    // nothing until a callback writes the query.
                    val inputChanged = composer.changed(inputState)
                    var onInput = composer.rememberedValue()
                    if (inputChanged || onInput === empty) {
                        onInput = StateSetter(inputState, 27)
                        composer.updateRememberedValue(onInput)
                    }
                    val onInputChange = onInput as (String) -> Unit
                    // Search and clear are both StateResetAction over the same two states, told
                    // apart only by their trailing numbers, 14 and 11.
                    val searchChanged = composer.changed(queryState) or composer.changed(inputState)
                    var onSearchAction = composer.rememberedValue()
                    if (searchChanged || onSearchAction === empty) {
                        onSearchAction = StateResetAction(inputState, queryState, 14)
                        composer.updateRememberedValue(onSearchAction)
                    }
                    val onSearch = onSearchAction as () -> Unit
                    val clearChanged = composer.changed(inputState) or composer.changed(queryState)
                    var onClearAction = composer.rememberedValue()
                    if (clearChanged || onClearAction === empty) {
                        onClearAction = StateResetAction(inputState, queryState, 11)
                        composer.updateRememberedValue(onClearAction)
                    }
                    val onClear = onClearAction as () -> Unit
                    val searchTitle = Strings.translate("\u641c\u7d22\u5217\u8868\u5185\u4ed3\u5e93")
                    val searchHint = Strings.translate("\u540d\u79f0\u6216\u63cf\u8ff0")
                    val searchModifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                    val horizontalPadding = 16f
                    // The bar receives both the typed text and the applied query, so it can show
                    // them separately.
                    SearchListUi.searchBar(
                        inputText, appliedQuery, onInput as (Any?) -> Unit, onSearch, onClear, searchTitle, searchHint,
                        LayoutHelpers.symmetricPadding(searchModifier, horizontalPadding, 6), composer, 12582912
                    )

                    // Row with the GitHub order switch
                    val rowModifier = LayoutHelpers.symmetricPadding(Sizes.fillMaxWidth(baseModifier, 1.0f), horizontalPadding, 4)
                    val centerVertically = Alignment.CenterVertically
                    // This row lays out children from the start and centres them vertically. It
                    // holds a weighted label and the switch.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocals, setLocals)
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set(composer, rowMaterialized, setModifier)
                    val orderLabel = Strings.translate("GitHub \u987a\u5e8f")
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The label has weight 1.0 with fill true, so it takes the row's free width
                    // and pushes the switch to the end.
                    Texts.Text(
                        orderLabel, LayoutWeightElement(1.0f, true),
                        (composer.consume(AppTheme.LocalTypography) as ThemeColors).titleStyle, TextUnits.sp(13),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120
                    )
                    // The switch's checked state mirrors showSortMenu.value. The toggle callback
                    // is rebuilt whenever that state changes.
                    val sortEnabled = showSortMenu.value
                    val sortChanged = composer.changed(showSortMenu)
                    var onToggle = composer.rememberedValue()
                    if (sortChanged || onToggle === empty) {
                        onToggle = StateToggleAction(showSortMenu, 15)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The Boolean the switch passes is ignored. The remembered onToggle action is
                    // called instead, so any change to showSortMenu must come from that action.
                    compiled.composed(composer, 0) { androidx.compose.material3.Switch(sortEnabled, { (onToggle as () -> Unit)() }) }
                    // This closes the order-switch row node.
                    composer.end(true)

                    // The visible list is rebuilt on every composition by testing each loaded repo
                    // against the applied query with starMatches. Order is kept, and repos not yet
                    // loaded are never searched.
                    val visibleRepos = ArrayList<UserListRepository>()
                    for (repo in repos) {
                        if (starMatches(repo.repo, queryState.value)) {
                            visibleRepos.add(repo)
                        }
                    }
                    val noMatches = visibleRepos.isEmpty()
                    // Empty-state views need no matches, showEmptySearch set, no page loading and
                    // no main load. Example: no matches with showEmptySearch true but loading true
                    // fails this check and the next one, so the lazy column below is built with
                    // zero items.
                    if (noMatches && showEmptySearch && !viewModel.isLoadingMore.value && !loading) {
                        composer.startReplaceGroup(111010183)
                        // Loaded repos that fail the query get a clear-search action. An empty
                        // list instead gets an add action for the owner, or a bare message for
                        // others.
                        if (!repos.isEmpty()) {
                            composer.startReplaceGroup(1527603094)
                            val message = Strings.translate("\u6ca1\u6709\u5339\u914d\u7684\u5df2\u52a0\u8f7d\u4ed3\u5e93")
                            val emptyModifier = Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f)
                            val clearLabel = Strings.translate("\u6e05\u9664\u641c\u7d22")
                            val clearSearchChanged = composer.changed(inputState) or composer.changed(queryState)
                            var clearSearch = composer.rememberedValue()
                            if (clearSearchChanged || clearSearch === empty) {
                                clearSearch = StateResetAction(inputState, queryState, 12)
                                composer.updateRememberedValue(clearSearch)
                            }
                            IssueUiUtils.emptyView(
                                message, R.drawable.oc_search, emptyModifier, clearLabel, clearSearch as () -> Unit,
                                composer, 0, 0
                            )
                            composer.end(false)
                        } else if (owner) {
                            composer.startReplaceGroup(1527608625)
                            val message = Strings.translate(
                                "\u5217\u8868\u6682\u65e0\u4ed3\u5e93\uff0c\u6dfb\u52a0\u5df2 Star \u7684\u4ed3\u5e93\u3002"
                            )
                            val emptyModifier = Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f)
                            val addLabel = Strings.translate("\u6dfb\u52a0\u4ed3\u5e93")
                            // Like the create action, this one has no keys. It is built once with
                            // the first isAddingRepo holder.
                            var addAction = composer.rememberedValue()
                            if (addAction === empty) {
                                addAction = StateToggleAction(isAddingRepo, 16)
                                composer.updateRememberedValue(addAction)
                            }
                            IssueUiUtils.emptyView(
                                message, R.drawable.oc_star, emptyModifier, addLabel, addAction as () -> Unit,
                                composer, 24576, 0
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1527613633)
                            IssueUiUtils.emptyView(
                                Strings.translate("\u5217\u8868\u6682\u65e0\u4ed3\u5e93"), R.drawable.oc_star,
                                Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f), null, null, composer, 0, 24
                            )
                            composer.end(false)
                        }
                        composer.end(false)
                    } else if (visibleRepos.isEmpty() && !showEmptySearch) {
                        composer.startReplaceGroup(111532688)
                        if (loading) {
                            composer.startReplaceGroup(1527619612)
                            IssueUiUtils.loadingView(0, 0, composer, Sizes.fillMaxWidth(ColumnScopeInstance.fillWeight(), 1.0f))
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1527621932)
                            LayoutHelpers.spacer(composer, ColumnScopeInstance.fillWeight())
                            composer.end(false)
                        }
                        composer.end(false)
                    } else {
                        // The item list fills the remaining height with 12 of bottom padding.
                        composer.startReplaceGroup(1527625081)
                        val repoListModifier = ColumnScopeInstance.fillWeight()
                        val repoPadding = LayoutHelpers.paddingValues(0.0f, 0.0f, 0.0f, 12f, 7)
                        val repoChanged = composer.changedInstance(visibleRepos) or composer.changed(loading) or
                            composer.changed(owner) or composer.changedInstance(scope)
                        // The builder is rebuilt when the visible list, flags, scope, scroll
                        // state, key, status, list or view model change. isBusy, account,
                        // selectedListName and listEntries are passed in but are not keys.
                        val allRepoChanged = repoChanged or composer.changed(lazyListState) or
                            composer.changed(homeListKey) or composer.changed(listStatus) or composer.changed(list) or
                            composer.changedInstance(viewModel)
                        var repoContent = composer.rememberedValue()
                        if (allRepoChanged || repoContent === empty) {
                            repoContent = StarListLazyColumnBuilder(
                                visibleRepos, loading, owner, scope, lazyListState, homeListKey, listStatus, list,
                                viewModel, isBusy, account, selectedListName, listEntries
                            )
                            composer.updateRememberedValue(repoContent)
                        }
                        LazyLists.LazyColumn(
                            repoListModifier, null, repoPadding, null, null, null, false, null,
                            repoContent as Function1<*, *>, composer, 384, 506
                        )
                        composer.end(false)
                    }
                    composer.end(false)
                }
            }
            // This closes the screen column node opened at the top. Every branch above must have
            // closed its own groups first.
            composer.end(true)
        } else {
            // When the change flags allow skipping, the previous output of this whole group is
            // kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
