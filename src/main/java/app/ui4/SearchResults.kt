/*
 * Builds the search page in Compose. The page keeps the typed text, the submitted text, the
 * filters, the filter sheet's open flag and two sort indexes in saveable state, and passes them to
 * a body that shows either suggestions and history or a paged result list for the selected type.
 * Each result function keys its paged source by type, query and, where it sorts, the clamped sort
 * index, so each combination loads and caches its own pages. Filters move as an encoded string
 * through searchSaver and as a draft inside the filter sheet. The draft reaches the page only when
 * applied, and applying also records the search through saveSearch.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.AppTheme
import compiled.composed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.IssueRepository
import app.dispatch.rememberPagedSource
import app.nav.LocalNavigator
import app.nav.retain
import app.theme.LocalAppColors
import app.i18n.localized
import app.i18n.localizedFormat as localized
import app.ui3.ClearIconButton
import app.ui3.CodeResultHeader
import app.ui3.CodeResultRow
import app.ui3.FilterBadgeButton
import app.ui3.IssueUiUtils.IconImage
import app.ui3.IssueResultRow
import app.ui3.IssueSortHeader
import app.ui4.PagedListContent
import app.ui3.RepoResultRow
import app.ui3.RepoSortHeader
import app.ui4.SearchHintDialog
import app.ui3.SectionContainer
import app.ui3.TitledSheet
import app.ui3.UserResultRow
import com.pelbevex.R
import com.pelbevex.data.History
import com.pelbevex.data.IssueSearchSort.INSTANCE as IssueSearchSort
import com.pelbevex.data.SEARCH_LANGUAGES
import com.pelbevex.data.SearchFilterCodec
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.SearchQuery
import com.pelbevex.data.SearchType.INSTANCE as SearchType

// Filters survive process death in their encoded string form.
@JvmField val searchSaver: Saver<SearchFilters, String> = Saver(
        save = { SearchFilterCodec.encode(it) },
        restore = { SearchFilterCodec.decode(it) },
    )

/**
 * Lists code search hits for query one page at a time. Each loaded page overwrites the retained
 * total and incomplete flag with the values from its own response, so the header shows what the
 * most recently loaded page reported. Rows are keyed by htmlUrl, which must stay unique within the
 * list because lazy list keys require it.
 */
@Composable
internal fun showCodeResults(
    query: String,
    listState: LazyListState)
{
    val navigator = LocalNavigator.current
    // Kept with the query's cached pages, so the total and the incomplete flag of an earlier query never show over a
    // new query's results, and a query's pages shown again from the cache keep theirs.
    var totalCount by retain("search-code-total:$query") { mutableIntStateOf(0) }
    var incomplete by retain("search-code-incomplete:$query") { mutableStateOf(false) }
    // The load lambda runs once per page. It writes both retained states as a side effect and
    // hands only result.items back to the pager.
    val pagedSource = rememberPagedSource("search-code:$query", load = { page, perPage ->
        val result = IssueRepository.searchCodePage(query, page, perPage)
        totalCount = result.totalCount
        incomplete = result.incompleteResults
        result.items
    })
    PagedListContent(
        pagedSource,
        listState = listState,
        emptyText = localized("没有找到匹配的代码。代码搜索需要仓库有代码索引，可尝试加上 repo: 或 language: 缩小范围"),
        emptyDrawable = R.drawable.oc_code,
        itemKey = { it.htmlUrl },
        header = { item { CodeResultHeader(totalCount, incomplete) } },
    ) { item -> CodeResultRow(item, navigator) }
}

/**
 * A single-line outlined field that fills the width, with label and hint as placeholder. The
 * caller owns the text and receives every edit through onValueChange.
 */
@Composable
fun showLabeledField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(hint) },
        singleLine = true,
    )
}

/**
 * Passes the title and content straight to SectionContainer and adds nothing of its own.
 */
@Composable
private fun showSectionHeader(title: String, content: @Composable () -> Unit) {
    SectionContainer(title) { content() }
}

/**
 * Wraps chips onto as many rows as the width needs, spaced 8 dp apart in both directions. Tapping
 * a chip hands its exact text to onItemClick. An empty list draws an empty FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun showChipList(list: List<String>, onItemClick: (String) -> Unit) {
    val colors = LocalAppColors.current
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        list.forEach { text ->
            SuggestionChip(
                onClick = { onItemClick(text) },
                label = { Text(text, color = colors.primary) },
            )
        }
    }
}

/**
 * Shows the idle state before any query. It picks a fixed set of example queries by tab index: 2
 * and 3 share one set, and any index outside 0 to 3 gets the last set. It then shows them as chips
 * above the stored search history.
 */
@Composable
internal fun showSearchScreen(
    tabIndex: Int,
    onSearch: (SearchHistoryEntry) -> Unit,
    onSuggestionClick: (String) -> Unit
) {
    val colors = LocalAppColors.current
    val suggestions: List<String> = when (tabIndex) {
            0 -> listOf(
                "language:Kotlin stars:>1000",
                "topic:android",
                "pushed:>2026-01-01",
            )
            1 -> listOf(
                "location:China followers:>100",
                "type:org",
                "language:Rust",
            )
            2, 3 -> listOf("is:open label:bug", "comments:>10", "author:octocat")
            else -> listOf(
                "repo:owner/name fun main",
                "path:src fun main",
                "language:Kotlin fun main",
            )
        }
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconImage(R.drawable.oc_search, colors.primary, 32)
        Spacer(Modifier.height(12.dp))
        Text(localized("输入关键词后点搜索"), color = colors.primary)
        Spacer(Modifier.height(6.dp))
        // Tab 4 gets its own second hint line, and every other tab gets the generic one.
        Text(
            if (tabIndex == 4) localized("代码搜索必须有关键词，筛选条件只用来收窄范围") else localized("也可以用「筛选」组合条件"),
            color = colors.primary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        showChipList(suggestions, onSuggestionClick)
        Spacer(Modifier.height(18.dp))
        // Reads the history from History.data() on each composition. Removing one entry or
        // clearing all of them goes straight to History, so this screen holds no list of its own.
        searchHistoryList(
            history = History.data().searches,
            onSearch = onSearch,
            onRemove = History::removeSearch,
            onClear = History::clearSearches,
        )
    }
}

/**
 * Serves both issue and PR search. isPr picks the sort keys, the cache key prefix, the empty text
 * and the empty icon.
 */
@Composable
fun showIssueResults(
    query: String,
    isPr: Boolean,
    listState: LazyListState,
    sortIndex: Int,
    onSortChange: (Int) -> Unit
) {
    val navigator = LocalNavigator.current
    val colors = LocalAppColors.current
    val sortKeys = IssueSearchSort.keys(isPr)
    // Clamps an index kept from earlier state. With 3 keys, index 5 becomes 2 and -1 becomes 0.
    // keys(isPr) must return at least one key, or coerceIn receives the range 0..-1 and throws.
    val index = sortIndex.coerceIn(0, sortKeys.lastIndex)
    // The cache key carries the sort index so every sort order pages separately.
    val pagedSource = rememberPagedSource("search-${if (isPr) "pr" else "issue"}:$query:$index", load = { page, perPage ->
        IssueRepository.searchIssuesPage(query, sortKeys[index], page, perPage)
    })
    val failMsg = localized("没有找到匹配的{0}", if (isPr) " PR" else " Issue")
    PagedListContent(
        pagedSource,
        listState = listState,
        emptyText = failMsg,
        emptyDrawable = if (isPr) R.drawable.oc_git_pull_request else R.drawable.oc_issue_opened,
        itemKey = { it.id },
        header = {
            item { IssueSortHeader(isPr, colors, sortKeys.map { sortKeyLabel(it) }, index, onSortChange) }
        },
    ) { item -> IssueResultRow(item, isPr, navigator) }
}

/**
 * The option list holds the no-limit entry at index 0, then the current language if it is custom,
 * then the presets. Index 0 reports an empty string, and any other index reports that option's
 * text. For example, with a custom language X the options are [no limit, X, presets…], so picking
 * index 1 reports X.
 */
@Composable
fun showLanguageFilter(language: String, onSelect: (String) -> Unit) {
    // A custom language that is not in the preset list is still offered as an option.
    val showCustom = !language.isBlank() && !SEARCH_LANGUAGES.contains(language)
    val options = listOf(localized("不限")) + (if (showCustom) listOf(language) else emptyList()) + SEARCH_LANGUAGES
    showSelectDropdown(
        label = localized("语言"),
        value = if (language.isBlank()) localized("不限") else language,
        options = options
    ) { onSelect(if (it == 0) "" else options[it]) }
}

/**
 * Turns numeric thresholds into labels: 0 becomes the no-limit text, and any other value becomes
 * the value plus suffix. The menu list replaces the first label with the no-limit text and keeps
 * the rest, so both lists have the same length and menu index i reports options[i]. For options
 * [0, 10, 100] and selectedValue 50, indexOf gives -1, which is coerced to 0, so the first label
 * is shown. options must not be empty.
 */
@Composable
fun showOptionFilter(
    label: String,
    selectedValue: Int,
    options: List<Int>,
    suffix: String = localized("以上"),
    onSelect: (Int) -> Unit
) {
    val labels = options.map { if (it == 0) localized("不限") else "$it $suffix" }
    val index = options.indexOf(selectedValue)
    val items = listOf(localized("不限")) + labels.drop(1)
    showSelectDropdown(
        label = label,
        value = labels[index.coerceAtLeast(0)],
        options = items
    ) { onSelect(options[it]) }
}

/** A titled group of the filter sheet (FilterSheetContent2 kind 2): [title] over the fields [content] draws. */
fun showFilterSection(title: String, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
    composed(composer, changed) {
        // Stacks the title and the section's fields 8 dp apart. The content function is invoked
        // directly with the current composer and a changed mask of 0.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = AppTheme.textSecondary, fontSize = 13.sp)
            content(currentComposer, 0)
        }
    }

/**
 * A read-only field that opens a menu anchored to it. The expanded flag is remembered across
 * recompositions but is not saved. Choosing an item closes the menu first and then reports the
 * item's index rather than its text, so each caller maps the index back into its own list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showSelectDropdown(
    label: String,
    value: String,
    options: List<String>,
    onSelect: (Int) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onSelect(index)
                    },
                )
            }
        }
    }
}

/**
 * Each sort option pairs an API sort key with its label. The first option carries a null key, and
 * that key is passed to searchReposPage as is.
 */
@Composable
fun showRepoResults(
    query: String,
    listState: LazyListState,
    sortIndex: Int,
    onSortChange: (Int) -> Unit
) {
    val colors = LocalAppColors.current
    val sortOptions = listOf(
        null to localized("最佳匹配"),
        "stars" to localized("最多 Star"),
        "updated" to localized("最近更新"),
        "forks" to localized("最多 Fork"),
    )
    val index = sortIndex.coerceIn(0, sortOptions.lastIndex)
    // Kept with the cached pages of query and index, so the count shown in the header is 0 for a new pair until its
    // first page reports a total, and a pair's pages shown again from the cache keep theirs.
    var totalCount by retain("search-repo-total:$query:$index") { mutableIntStateOf(0) }
    // This loader copies the response total into totalCount and returns the whole result object to
    // the pager, not just its items.
    val pagedSource = rememberPagedSource("search-repo:$query:$index", loadPage = { page, perPage ->
        val result = IssueRepository.searchReposPage(query, sortOptions[index].first, page, perPage)
        totalCount = result.totalCount
        result
    })
    PagedListContent(
        pagedSource,
        listState = listState,
        emptyText = localized("没有找到匹配的仓库"),
        emptyDrawable = R.drawable.oc_repo,
        header = { item { RepoSortHeader(colors, sortOptions, index, onSortChange, totalCount) } },
    ) { repo -> RepoResultRow(repo) }
}

/**
 * The text field takes the width left over beside the filter button. Its placeholder and
 * accessibility description both come from SearchType.labels[tab], so tab must be a valid index
 * into that list. The clear button appears only while query is non-empty. Typing only calls
 * onQueryChange; the keyboard's search action is what calls onSubmit. count is passed to
 * FilterBadgeButton.
 */
@Composable
fun showSearchBar(
    query: String,
    tab: Int,
    count: Int,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    onFilterClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = SearchType.labels[tab] },
            placeholder = { Text(SearchType.labels[tab]) },
            leadingIcon = { Icon(painterResource(R.drawable.oc_search), contentDescription = null) },
            trailingIcon = { if (query.isNotEmpty()) ClearIconButton(onClear) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSubmit() }),
            singleLine = true,
            shape = RoundedCornerShape(28.dp),
        )
        Spacer(Modifier.width(8.dp))
        FilterBadgeButton(count, onFilterClick)
    }
}

/**
 * Edits a draft copy of the filters, and the caller's filters change only when Apply hands the
 * draft to onApply. The draft goes through searchSaver and is keyed by type, so it survives
 * recreation and starts again from initial when type changes. Reset restores default SearchFilters
 * in the draft without applying anything. Close and dismissal call onDismiss and never call
 * onApply.
 */
@Composable
fun showFilterDialog(
    type: Int,
    initial: SearchFilters,
    onApply: (SearchFilters) -> Unit,
    onDismiss: () -> Unit
) {
    val colors = LocalAppColors.current
    val draftState = rememberSaveable(type, stateSaver = searchSaver) { mutableStateOf(initial) }
    var draft by draftState
    TitledSheet(
        title = localized("筛选 · {0}", SearchType.labels[type]),
        subtitle = localized("条件之间为「并且」，应用后立即收窄结果"),
        dismissLabel = localized("关闭筛选"),
        onDismiss = onDismiss,
        actions = {
            TextButton(onClick = { draft = SearchFilters() }) { Text(localized("重置")) }
            TextButton(onClick = onDismiss) { Text(localized("关闭筛选")) }
            Button(onClick = { onApply(draft) }) { Text(localized("应用")) }
        },
        // The first commit's filter sheet body: the scope, attribute and count-and-time sections of the type's
        // fields (SearchFilterContent), each writing the draft.
        content = { FilterSheetContent2(type, 2, draftState)(this, currentComposer, 0) },
    )
}

/**
 * Keeps every piece of search state in rememberSaveable so it survives recreation. inputState
 * holds what the field shows, while submittedState holds the text the query is built from, so
 * typing changes nothing further down until a submit. Both start from query, and the selected type
 * starts from type.
 */
@Composable
fun showSearchPage(
    type: Int,
    query: String
) {
    val navigator = LocalNavigator.current
    val colors = LocalAppColors.current
    val focusManager = LocalFocusManager.current

    val selectedTypeState = rememberSaveable { mutableIntStateOf(type) }
    val selectedType by selectedTypeState
    val inputState = rememberSaveable { mutableStateOf(query) }
    val submittedState = rememberSaveable { mutableStateOf(query) }
    val submitted by submittedState
    val filtersState = rememberSaveable(stateSaver = searchSaver) { mutableStateOf(SearchFilters()) }
    var filters by filtersState
    val filterOpenState = rememberSaveable { mutableStateOf(false) }
    var filterOpen by filterOpenState
    val repoSortState = rememberSaveable { mutableIntStateOf(0) }
    // Issue and PR sort keys differ, so this index starts over whenever the type changes.
    val issueSortState = rememberSaveable(selectedType) { mutableIntStateOf(0) }
    // builtQuery and hasCriteria are recomputed on every composition from the selected type, the
    // submitted text and the filters.
    val builtQuery = SearchQuery.build(selectedType, submitted, filters)
    val hasCriteria = SearchQuery.hasCriteria(selectedType, submitted, filters)
    val listState = rememberLazyListState()

    // The page's body is the first commit's SearchFiltersContent: the search bar, the type tabs, the active filter
    // chips, then the suggestions and history or the results of the chosen type.
    val body = SearchFiltersContent(
        inputState, submittedState, focusManager, navigator, selectedTypeState, filtersState, filterOpenState,
        hasCriteria, builtQuery, listState, repoSortState, issueSortState,
    )
    SearchHintDialog(title = localized("搜索"), showBack = true) {
        body(PaddingValues(0.dp), currentComposer, 0)
    }
    // The sheet is composed only while filterOpen is true. On apply it clears focus, stores the
    // filters and closes the sheet. It then records the search, passing applied explicitly rather
    // than reading the filters state.
    if (filterOpen) showFilterDialog(
        selectedType,
        filters,
        { applied: SearchFilters ->
            focusManager.clearFocus()
            filters = applied
            filterOpen = false
            saveSearch(selectedType, submitted, applied)
        },
        { filterOpen = false })

    // Scrolls the list back to the top whenever the type or the built query changes, which covers
    // both new submissions and applied filters. It also runs once on first composition.
    LaunchedEffect(selectedType, builtQuery) { listState.scrollToItem(0) }
}

/**
 * The tab content is rebuilt only when selected or onSelect changes. ScrollableTabRow highlights
 * the selected index and scrolls the row, with 12 dp of edge padding.
 */
@Composable
fun showSortTabs(selected: Int, onSelect: (Int) -> Unit) {
    // One tab per SearchType label, drawn by the first commit's SearchTypeChips (kind 0).
    val tabs = remember(selected, onSelect) { SearchTypeChips(selected, onSelect) }
    ScrollableTabRow(selectedTabIndex = selected, edgePadding = 12.dp) { tabs(currentComposer, 0) }
}

@Composable
internal fun showUserResults(query: String, listState: LazyListState) {
    // The cache key is built from the query alone. No header and no itemKey are passed to
    // PagedListContent.
    val pagedSource = rememberPagedSource("search-user:$query", load = { page, perPage ->
        IssueRepository.searchUsersPage(query, page, perPage)
    })
    PagedListContent(
        pagedSource,
        listState = listState,
        emptyText = localized("没有找到匹配的用户"),
        emptyDrawable = R.drawable.oc_people,
    ) { user -> UserResultRow(user) }
}

/**
 * Maps known issue sort keys to localized labels. Any other key is shown as the raw key text.
 */
internal fun sortKeyLabel(key: String): String = when (key) {
    "reactions"-> localized("反应最多")
    "comments"-> localized("评论最多")
    "updated"-> localized("最近更新")
    "created"-> localized("最近创建")
    "interactions"-> localized("互动最多")
    else -> key
}

fun saveSearch(type: Int, query: String, filters: SearchFilters) {
    // Combinations that SearchQuery.hasCriteria rejects never reach history.
    if (!SearchQuery.hasCriteria(type, query, filters)) return
    // History receives the query built with the false flag, along with the type, the raw text and
    // the filters encoded by the same codec that searchSaver uses.
    History.search(
        SearchQuery.build(type, query, filters, false), type, query,
        SearchFilterCodec.encode(filters),
    )
}
