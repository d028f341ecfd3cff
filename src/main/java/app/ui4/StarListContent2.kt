/*
 * Implements a three-argument function object for the star lists screen, in which two constructors
 * select variant 0 or 1 and reuse the same generic fields for different types. Variant 1 observes
 * a list state, builds a StarListsItems content object from its captured sources, model and
 * states, and hands it to k2.a_2.b together with that list state. Variant 0 lays out a column
 * under the given padding. The column holds an optional two-tab selector, a note while a local
 * list is selected, and an inline error. Below these it shows an error view with retry, a loading
 * view, the overview of local lists, or the repositories of one list filtered by filterState. The
 * busy flag, error text, lists and filter are g2.e1_2 states that these views read and that the
 * callbacks built here capture.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.ListedRepository
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.User
import components.ListStateEffects
import app.ui3.AvatarImage as SearchFields
import app.ui3.StateResetAction as StateActions
import app.ui4.StarListBatch as StateReaders
import app.ui4.StateToggleAction as StateUpdates
import app.ui4.NotificationListContent2 as StarListsItems
import app.ui4.ProfileState as StarsScreenModel
import app.ui3.IssueUiUtils as StatusViews
import app.ui3.FormControls as Tabs
import app.i18n.Strings
import java.util.ArrayList
import app.theme.ThemeColors as AppColors
import app.theme.AppTheme as ThemeLocals
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d

// Holds two compiled content lambdas of the star lists screen; variant picks the one invoke runs.
class StarListContent2 : mc.f_2 {
    /**
     * Set to 0 by the constructor with the layout states and to 1 by the one taking a User; every
     * value other than 0 runs the variant-1 branch.
     */
    @JvmField val variant: Int
    /**
     * Holds the onSelectGitHub callback in variant 0 and the k1.w_2 list state in variant 1.
     */
    @JvmField val listStateOrAction: Any?
    @JvmField val user: Any?
    @JvmField val showLocal: Boolean
    /**
     * In variant 0, its value is read as the id of the selected list; a null id together with
     * showLocal brings up the tab row.
     */
    @JvmField val titleState: g2.e1_2
    /**
     * Read as a busy flag through StateReaders.readFlag; while it is set, the tabs are disabled
     * and new lists cannot be created.
     */
    @JvmField val limitState: g2.e1_2
    /**
     * Holds the lists state in both variants: a g2.e1_2 in variant 0 and a g2.c1_2 in variant 1.
     */
    @JvmField val queryState: Any
    /**
     * Like the Any? fields below it, this field's name does not match its contents: it holds the
     * client in variant 1 and the list dialog state in variant 0, so each branch casts it back.
     */
    @JvmField val starredState: Any?
    @JvmField val createState: Any?
    @JvmField val searchState: Any?
    @JvmField val accountSelector: Any?
    @JvmField val repoActions: sb.m_2?
    @JvmField val scopeOrModel: Any?
    @JvmField val storeOrSource: Any?
    @JvmField val accountOrColors: Any?
    @JvmField val filterState: g2.e1_2

    constructor(
        listState: k1.w_2?,
        user: User,
        showLocal: Boolean,
        titleState: g2.e1_2,
        limitState: g2.e1_2,
        queryState: g2.c1_2,
        client: sb.b_2,
        context: Context,
        name: String,
        source: com.pelbevex.nav.ListLoader,
        repoActions: sb.m_2,
        model: StarsScreenModel,
        otherSource: com.pelbevex.nav.ListLoader,
        colors: AppColors,
        filterState: g2.e1_2,
    ) {
        // This constructor stores the client, context, name and both loaders in the generic
        // fields, and the variant-1 branch casts them back in the same order.
        variant = 1
        listStateOrAction = listState
        this.user = user
        this.showLocal = showLocal
        this.titleState = titleState
        this.limitState = limitState
        this.queryState = queryState
        starredState = client
        createState = context
        searchState = name
        accountSelector = source
        this.repoActions = repoActions
        scopeOrModel = model
        storeOrSource = otherSource
        accountOrColors = colors
        this.filterState = filterState
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                // Each cast undoes the variant-0 constructor: for example, user holds errorState,
                // and accountSelector holds the selected LocalStarList or null.
                val onSelectGitHub = listStateOrAction as mc.a_2?
                val currentList = accountSelector as LocalStarList?
                val scope = scopeOrModel as xc.y_2?
                val store = storeOrSource as LocalStarListsStore?
                val errorState = user as g2.e1_2
                val account = accountOrColors as StarListAccount?
                val listDialogState = starredState as g2.e1_2?
                val listEditState = createState as g2.e1_2?
                val addRepoState = searchState as g2.e1_2?
                val padding = o as i1.o1_2
                val composer = o1 as g2.i0_2
                var changed = o2 as Int
                // When bits 2 and 4 of changed are both clear, the padding's state is merged in: 4
                // if composer.f(padding) reports a change, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                // shouldCompose is false only when the bits masked by 0x13 equal exactly 18; for
                // example, changed = 18 gives false, while 19 or 22 give true.
                val shouldCompose = (changed and 0x13) != 18
                val forceBit = changed and 1
                val applier = composer.a_3
                if (composer.R(forceBit, shouldCompose)) {
                    val modifier = x2.n_2.a
                    val columnModifier = i1.d_2.x(modifier, padding).d(i1.c2_2.c)
                    val arrangement = i1.j_2.c
                    val alignment = x2.b_2.d0
                    val measurePolicy = i1.u_2.a(arrangement, alignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = x2.a_2.c(composer, columnModifier)
                    val nodeFactory = x3.g_2.b
                    // The outer node follows a fixed order: f0, then k(nodeFactory) if composer.S
                    // is set or p0 otherwise, then the measure policy, local map, key hash and
                    // modifier through g2.s_2; the inner node repeats this order.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = x3.g_2.f
                    g2.s_2.K(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = x3.g_2.e
                    g2.s_2.K(composer, localMap, setLocalMap)
                    val setKeyHash = x3.g_2.g
                    g2.s_2.K(composer, keyHash, setKeyHash)
                    val setCompositeKeyHash = x3.g_2.h
                    g2.s_2.G(composer, setCompositeKeyHash)
                    val setModifier = x3.g_2.d
                    g2.s_2.K(composer, materialized, setModifier)
                    val selected: g2.t2_2 = titleState
                    val selectedId = selected.value as String?
                    val busy = limitState
                    val empty = g2.m_2.a
                    // The tab row appears only when no list id is selected and showLocal is true;
                    // it gets the two sources and the literal index 1.
                    if (selectedId == null && showLocal) {
                        composer.b0(-1211663557)
                        val sources = a.a_2.O(arrayOf("GitHub", Strings.localized("\u672c\u673a")))
                        val tabsModifier = i1.d_2.z(i1.c2_2.c(modifier, 1.0f), 16f, 8f)
                        val tabsEnabled = !StateReaders.readFlag(busy)
                        val actionChanged = composer.f(onSelectGitHub)
                        var onSelect = composer.O()
                        // The selection callback wraps onSelectGitHub and is rebuilt when that
                        // callback changes or when the slot holds the sentinel.
                        if (actionChanged || onSelect === empty) {
                            onSelect = actions.SelectionCallback(onSelectGitHub, 9)
                            composer.m0(onSelect)
                        }
                        Tabs.segmentedTabs(sources, 1, tabsModifier, tabsEnabled, onSelect as (Int) -> Unit, composer, 432, 0)
                    } else {
                        composer.b0(1093273783)
                    }
                    // A single p(false) follows either b0 call above, so both paths stay balanced.
                    composer.p(false)
                    val contentModifier = i1.w_2.a()
                    val contentPolicy = i1.u_2.a(arrangement, alignment, composer, 0)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocalMap = composer.l()
                    val contentMaterialized = x2.a_2.c(composer, contentModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    g2.s_2.K(composer, contentPolicy, setMeasurePolicy)
                    g2.s_2.K(composer, contentLocalMap, setLocalMap)
                    j6.e0_2.u(contentKeyHash, composer, setKeyHash, composer, setCompositeKeyHash)
                    g2.s_2.K(composer, contentMaterialized, setModifier)
                    // The note line is shown only while a local list is selected.
                    if (currentList != null) {
                        composer.b0(1848719434)
                        val note = Strings.localized("\u6309\u8d26\u53f7\u4fdd\u5b58\u5728\u5f53\u524d\u8bbe\u5907\uff0c\u4e0d\u4f1a\u540c\u6b65\u5230 GitHub\u3002")
                        val noteModifier = i1.d_2.z(modifier, 16f, 6f)
                        val noteSize = u4.a_2.e(12)
                        c2.ua_2.b(note, noteModifier, (composer.j(ThemeLocals.colors) as AppColors).mutedText, noteSize, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 24624, 0, 262120)
                    } else {
                        composer.b0(1848845325)
                    }
                    composer.p(false)
                    val errorMessage = errorState.value as String?
                    val lists = queryState as g2.e1_2
                    // The inline error text is shown only when an error exists and the lists are
                    // already loaded; when the lists are null, the error goes to the error view
                    // below.
                    if (errorMessage != null && (lists.value as List<*>?) != null) {
                        composer.b0(1445115296)
                        val message = errorState.value as String?
                        c2.ua_2.b(message!!, i1.d_2.z(modifier, 16f, 6f), (composer.j(ThemeLocals.colors) as AppColors).errorText, u4.a_2.e(13), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                    } else {
                        composer.b0(1849004045)
                    }
                    composer.p(false)
                    // Three outcomes exclude each other: null lists with an error give an error
                    // view with retry, null lists without an error give a loading view, and loaded
                    // lists show the content.
                    if ((lists.value as List<*>?) == null && (errorState.value as String?) != null) {
                        composer.b0(1445121160)
                        val message = (errorState.value as String?)!!
                        val errorModifier = i1.w_2.a()
                        // The retry action is rebuilt only when scope or store changes; it also
                        // captures account, lists and errorState, but these are not checked.
                        val retryChanged = composer.h(scope) or composer.h(store)
                        var onRetry = composer.O()
                        if (retryChanged || onRetry === empty) {
                            val action = GithubActionLambda(scope, store, account, lists, errorState as Any, 0)
                            composer.m0(action)
                            onRetry = action
                        }
                        StatusViews.errorView(message, errorModifier, null, null, onRetry as mc.a_2, composer, 0, 12)
                        composer.p(false)
                    } else if ((lists.value as List<*>?) == null) {
                        composer.b0(1445124000)
                        StatusViews.loadingView(0, 0, composer, i1.c2_2.c(i1.w_2.a(), 1.0f))
                        composer.p(false)
                    } else {
                        val filter = filterState
                        // A null currentList shows the overview of all local lists; otherwise the
                        // repositories of that one list are shown.
                        if (currentList == null) {
                            composer.b0(1849305582)
                            val localLists = (lists.value as List<*>?)!!
                            // New local lists can be created while idle and below 40 lists.
                            val canCreate: Boolean
                            // For example, with 39 lists and the busy flag false, canCreate is
                            // true; at 40 lists, or while busy, it is false.
                            if (!StateReaders.readFlag(busy) && localLists.size < 40) {
                                canCreate = true
                            } else {
                                canCreate = false
                            }
                            // An empty lists value shows a card whose action is StateActions over
                            // the dialog and edit states; that callback is cached only on the
                            // sentinel.
                            if (localLists.isEmpty()) {
                                composer.b0(1445132651)
                                val title = Strings.localized("\u8fd8\u6ca1\u6709\u672c\u673a\u5217\u8868")
                                val message = Strings.localized("\u6682\u65e0\u672c\u673a\u5217\u8868\uff0c\u521b\u5efa\u4e00\u4e2a\u6765\u6574\u7406 Stars\u3002")
                                val cardModifier = i1.c2_2.c(i1.w_2.a(), 1.0f)
                                val actionText = Strings.localized("\u65b0\u5efa\u672c\u673a\u5217\u8868")
                                val actionIcon: Int? = com.pelbevex.R.drawable.oc_plus
                                var onCreate = composer.O()
                                if (onCreate === empty) {
                                    onCreate = StateActions(listDialogState, listEditState, 8)
                                    composer.m0(onCreate)
                                }
                                StarListWidgets.emptyListCard(com.pelbevex.R.drawable.oc_device_mobile, title, message, cardModifier, actionText, actionIcon,
                                    onCreate as mc.a_2, composer, 1572864, 0)
                                composer.p(false)
                            } else {
                                composer.b0(1445143415)
                                val listModifier = i1.w_2.a()
                                val contentPadding = i1.d_2.g(0.0f, 0.0f, 0.0f, 16f, 7)
                                // The lazy content is rebuilt when the lists, canCreate, the
                                // selection or the filter change; listDialogState and
                                // listEditState are captured but not checked.
                                val contentChanged = composer.h(localLists) or composer.g(canCreate) or composer.f(selected) or composer.f(filter)
                                var content = composer.O()
                                if (contentChanged || content === empty) {
                                    val listContent = app.starlist.ScreenActionLambda(localLists, canCreate, listDialogState, listEditState, selected, filter, 1)
                                    composer.m0(listContent)
                                    content = listContent
                                }
                                k2.a_2.b(listModifier, null, contentPadding, null, null, null, false, null, content as mc.c_2, composer, 384, 506)
                                composer.p(false)
                            }
                            composer.p(false)
                        } else {
                            composer.b0(1851027911)
                            // The list description is shown only when it is non-empty.
                            if (currentList.description.length > 0) {
                                composer.b0(1445184014)
                                c2.ua_2.b(currentList.description, i1.d_2.z(modifier, 16f, 6f), (composer.j(ThemeLocals.colors) as AppColors).mutedText,
                                    u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0,
                                    262120)
                            } else {
                                composer.b0(1851147757)
                            }
                            composer.p(false)
                            // searchField asserts query with !!, so filterState must hold a String
                            // whenever a list is selected.
                            val query = filter.value as String?
                            val filterChanged = composer.f(filter)
                            var onQueryChange = composer.O()
                            if (filterChanged || onQueryChange === empty) {
                                onQueryChange = StateSetter(filter, 24)
                                composer.m0(onQueryChange)
                            }
                            val onQuery = onQueryChange as (String) -> Unit
                            val placeholder = Strings.localized("\u641c\u7d22\u6b64\u5217\u8868")
                            val sidePadding = 16f
                            val verticalPadding = 6f
                            SearchFields.searchField(query!!, onQuery, placeholder, i1.d_2.z(modifier, sidePadding, verticalPadding), null, null, null as (@androidx.compose.runtime.Composable () -> Unit)?, composer, 3072, 112)
                            // Filtering runs on every pass: each element is cast to
                            // ListedRepository and kept when uc.m_2.C, given its fullName, the
                            // filter value after uc.m_2.n0 and true, returns true.
                            val repositories: Iterable<*> = currentList.repositories
                            val matching = ArrayList<Any?>()
                            for (repository in repositories) {
                                if (uc.m_2.C((repository as ListedRepository).fullName,
                                        uc.m_2.n0(filter.value as String).toString(), true)) {
                                    matching.add(repository)
                                }
                            }
                            // When nothing matches, an empty list gets a card whose action uses
                            // addRepoState, and a list whose entries are all filtered out gets a
                            // card whose action uses filter.
                            if (matching.isEmpty()) {
                                composer.b0(1851463554)
                                if (currentList.repositories.isEmpty()) {
                                    composer.b0(1445199859)
                                    val message = Strings.localized("\u5217\u8868\u4e3a\u7a7a\uff0c\u6dfb\u52a0\u5df2 Star \u7684\u4ed3\u5e93\u3002")
                                    val emptyModifier = i1.c2_2.c(i1.w_2.a(), 1.0f)
                                    val actionText = Strings.localized("\u6dfb\u52a0\u4ed3\u5e93")
                                    var onAdd = composer.O()
                                    if (onAdd === empty) {
                                        onAdd = StateUpdates(addRepoState, 4)
                                        composer.m0(onAdd)
                                    }
                                    StatusViews.emptyView(message, com.pelbevex.R.drawable.oc_star, emptyModifier, actionText, onAdd as mc.a_2, composer, 24576,
                                        0)
                                    composer.p(false)
                                } else {
                                    composer.b0(1445204963)
                                    val message = Strings.localized("\u6ca1\u6709\u5339\u914d\u7684\u4ed3\u5e93")
                                    val emptyModifier = i1.c2_2.c(i1.w_2.a(), 1.0f)
                                    val actionText = Strings.localized("\u6e05\u9664\u641c\u7d22")
                                    val clearChanged = composer.f(filter)
                                    var onClear = composer.O()
                                    if (clearChanged || onClear === empty) {
                                        onClear = StateUpdates(filter, 5)
                                        composer.m0(onClear)
                                    }
                                    StatusViews.emptyView(message, com.pelbevex.R.drawable.oc_search, emptyModifier, actionText, onClear as mc.a_2, composer, 0,
                                        0)
                                    composer.p(false)
                                }
                                composer.p(false)
                            } else {
                                composer.b0(1445211183)
                                val listModifier = i1.w_2.a()
                                // The bottom padding reuses sidePadding, which is 16f.
                                val contentPadding = i1.d_2.g(0.0f, 0.0f, 0.0f, sidePadding, 7)
                                val matchingChanged = composer.h(matching)
                                val actions = repoActions
                                // A change in matching, actions, scope, store or currentList
                                // builds new row content; account, busy, errorState and lists are
                                // captured without being checked.
                                val contentChanged = matchingChanged or composer.h(actions) or composer.h(scope) or composer.h(store) or composer.h(currentList)
                                var content = composer.O()
                                if (contentChanged || content === empty) {
                                    val rows = RepositoryListContent(matching, actions, scope, store, currentList, account, busy, errorState, lists)
                                    // Rows are keyed by fullName, and lazy list keys must be
                                    // unique, so each repository in the list needs a distinct
                                    // fullName.
                                    val listContent: (androidx.compose.foundation.lazy.LazyListScope) -> Unit = {
                                        it.items(matching.size, { i -> (matching[i] as ListedRepository).fullName }) { i -> rows.invoke(this, i, androidx.compose.runtime.currentComposer, 0) }
                                    }
                                    composer.m0(listContent)
                                    content = listContent
                                }
                                k2.a_2.b(listModifier, null, contentPadding, null, null, null, false, null, content as mc.c_2, composer, 384, 506)
                                composer.p(false)
                            }
                            // The footer is shown below the matches or the empty card whenever a
                            // list is selected.
                            val footer = Strings.localized("\u79fb\u9664\u4ed3\u5e93\u6216\u5220\u9664\u672c\u673a\u5217\u8868\u4e0d\u4f1a\u53d6\u6d88 GitHub Star\u3002")
                            val footerModifier = i1.d_2.z(modifier, sidePadding, verticalPadding)
                            val footerSize = u4.a_2.e(12)
                            c2.ua_2.b(footer, footerModifier, (composer.j(ThemeLocals.colors) as AppColors).mutedText, footerSize, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 24624, 0, 262120)
                            composer.p(false)
                        }
                    }
                    // These two p(true) calls close out the two f0 node sequences above, inner
                    // first and then outer.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return zb.z_2.a
            }
            else -> {
                // These casts undo the variant-1 constructor's mapping; o is never read in this
                // branch.
                val listState = listStateOrAction as k1.w_2?
                val signedInUser = user as User
                val lists = queryState as g2.c1_2
                val client = starredState as sb.b_2
                val context = createState as Context
                val name = searchState as String
                val source = accountSelector as com.pelbevex.nav.ListLoader
                val model = scopeOrModel as StarsScreenModel
                val otherSource = storeOrSource as com.pelbevex.nav.ListLoader
                val colors = accountOrColors as AppColors
                val composer = o1 as g2.i0_2
                val changed = o2 as Int
                // The skip test compares the bits masked by 0x11 with 16; for example, changed =
                // 16 gives false, while 0 or 17 give true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    ListStateEffects.observe(listState, composer, 0)
                    val fillModifier = i1.c2_2.c
                    val userChanged = composer.f(signedInUser)
                    val tabs = showLocal
                    val tabsChanged = userChanged or composer.g(tabs)
                    val selected = titleState
                    val selectedChanged = tabsChanged or composer.f(selected)
                    val busy = limitState
                    // Every captured input is checked, so a change in any of them creates a new
                    // StarListsItems.
                    val sourcesChanged = selectedChanged or composer.f(busy) or composer.f(lists) or composer.h(client) or composer.h(context) or composer.f(name) or composer.h(source)
                    // repoActions must be non-null in variant 1, or the !! throws.
                    val actions = repoActions!!
                    val modelChanged = sourcesChanged or composer.h(actions) or composer.h(model) or composer.h(otherSource) or composer.f(colors)
                    val filter = filterState
                    val anyChanged = modelChanged or composer.f(filter)
                    var content = composer.O()
                    if (anyChanged || content === g2.m_2.a) {
                        content = StarListsItems(source, otherSource, tabs, signedInUser, selected, busy, lists, client, context, name, actions, model, colors, filter)
                        composer.m0(content)
                    }
                    // The same listState given to ListStateEffects.observe is passed here as the
                    // list's state.
                    k2.a_2.b(fillModifier, listState, null, null, null, null, false, null, content as mc.c_2, composer, 6, 508)
                } else {
                    composer.U()
                }
                return zb.z_2.a
            }
        }
    }

    constructor(
        showLocal: Boolean,
        onSelectGitHub: mc.a_2?,
        titleState: g2.e1_2,
        limitState: g2.e1_2,
        currentList: LocalStarList?,
        scope: xc.y_2?,
        store: LocalStarListsStore?,
        filterState: g2.e1_2,
        repoActions: sb.m_2?,
        errorState: g2.e1_2,
        queryState: g2.e1_2,
        account: StarListAccount?,
        listDialogState: g2.e1_2?,
        listEditState: g2.e1_2?,
        addRepoState: g2.e1_2?,
    ) {
        // errorState goes into user, currentList into accountSelector, and account into
        // accountOrColors; the dialog, edit and add-repo states go into starredState, createState
        // and searchState.
        variant = 0
        this.showLocal = showLocal
        listStateOrAction = onSelectGitHub
        this.titleState = titleState
        this.limitState = limitState
        accountSelector = currentList
        scopeOrModel = scope
        storeOrSource = store
        this.filterState = filterState
        this.repoActions = repoActions
        user = errorState
        this.queryState = queryState
        accountOrColors = account
        starredState = listDialogState
        createState = listEditState
        searchState = addRepoState
    }
}
